// Replaces renamed Kotlin intrinsics (Intrinsics.areEqual, compare, throwUninitializedPropertyAccessException) and Compose's updateChangedFlags. Also coil's AsyncImage: an ImageView holding its request; fetching and drawing are the image loader's, which is not here.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CertUtil {
    // Compose keeps two bits per parameter; the low bit of each pair marks "same", the high bit "different".
    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalValues(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isDefaultProcess(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Changed flags for a group that restarts with the values it last had: "different" becomes "same", "static" stays. */
    public static int updateChangedFlags(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        return (flags & ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    public static int normalize(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int clampSize(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** coil's Dimension.toPx: a pixel size as is; an undefined one is the bound its scale never reaches (FILL: MIN_VALUE, FIT: MAX_VALUE). */
    public static int resolveDimension(coil.size.Dimension dimension, coil.size.Scale scale) {
        if (dimension instanceof coil.size.Dimension.Pixels) {
            return ((coil.size.Dimension.Pixels) dimension).px;
        }
        return scale == coil.size.Scale.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }

    // coil's AsyncImage: an ImageView holding its request; fetching and drawing are the image loader's, which is not here.
    public static void AsyncImage(ImageRequest request, ContentScale scale, Object modifier, ActionFunction2 onError, Object alignment,
            Composer composer, int changed, int changed1, int defaults) {
        if (composer instanceof ab2) {
            ab2 views = (ab2) composer;
            views.view(() -> new android.widget.ImageView(views.host.getContext())).setTag(request);
        }
    }
}
