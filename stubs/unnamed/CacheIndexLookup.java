// Replaces outside static helpers inlined under one name; audioManager is media3's AudioManagerCompat's, loaded once per process.
package unnamed;

import android.media.AudioManager;

public final class CacheIndexLookup {
    public static AudioManager audioManager;

    // Kotlin's equality and hashCode of a possibly null value, inlined under this name.
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashOf(Object value) {
        return java.util.Objects.hashCode(value);
    }

    private CacheIndexLookup() {
    }

    /** Compose's RoundRect.isSimple: all four corners have the same radii. */
    public static boolean isSimple(RoundRect rect) {
        long radius = rect.topLeftRadius;
        return rect.topRightRadius == radius && rect.bottomRightRadius == radius && rect.bottomLeftRadius == radius;
    }
}
