// Replaces renamed Compose helpers: mutableStateOf (handing on to Compose's runtime) and Color(argb).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PlatformHelper2 {
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Compose's Color value of an sRGB argb int: the argb in the high 32 bits. */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }
}
