// Replaces renamed Compose helpers: mutableStateOf under several names, and the Color constructors.
package unnamed;

import android.util.Half;

public final class Colors {
    public static final long FOREGROUND = colorFromArgb(0xFFFFFFFFL);

    public static BooleanState stateOf(Object value) {
        return new BooleanState(value);
    }

    public static BooleanState mutableStateOf(Object value) {
        return new BooleanState.Mutable(value);
    }

    public static BooleanState createState(Object value) {
        return new BooleanState(value);
    }

    /** Kotlin's elvis operator: the value, or the fallback when it is null. */
    public static Object orDefault(Object value, Object fallback) {
        return value != null ? value : fallback;
    }

    /** Compose's Color(Long): an sRGB colour from ARGB bits. */
    public static long colorFromArgb(long argb) {
        return argb << 32;
    }

    /** Compose's Color.toArgb for an sRGB colour: the ARGB bits kept in the high half. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Compose's Color(Int): an sRGB colour from an ARGB int. */
    public static long color(int argb) {
        return colorFromInt(argb);
    }

    public static long fromArgb(int argb) {
        return colorFromInt(argb);
    }

    public static long colorFromInt(int argb) {
        return ((long) argb & 0xFFFFFFFFL) << 32;
    }

    /** Compose's Color(red, green, blue, alpha, colorSpace): sRGB keeps 8 bits a channel in the high half; other spaces keep half floats, a 10-bit alpha and the space id. */
    public static long packColor(float red, float green, float blue, float alpha, ColorSpaceRef colorSpace) {
        if (colorSpace.id == 0) {
            long argb = ((long) (int) (alpha * 255.0f + 0.5f) << 24) | ((long) (int) (red * 255.0f + 0.5f) << 16)
                    | ((long) (int) (green * 255.0f + 0.5f) << 8) | (long) (int) (blue * 255.0f + 0.5f);
            return (argb & 0xFFFFFFFFL) << 32;
        }
        long a = (long) (int) (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f);
        return ((Half.toHalf(red) & 0xFFFFL) << 48) | ((Half.toHalf(green) & 0xFFFFL) << 32)
                | ((Half.toHalf(blue) & 0xFFFFL) << 16) | ((a & 0x3FFL) << 6) | (colorSpace.id & 0x3FL);
    }
}
