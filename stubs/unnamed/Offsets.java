// Replaces Compose's Offset and Velocity helpers, inlined under another name: offsets packed as two floats (x in the high 32 bits).
package unnamed;

public final class Offsets {
    public static long times(long packed, float factor) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) packed) * factor;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static boolean equalsOffset(long first, long second) {
        return first == second;
    }

    public static String toStringOffset(long packed) {
        return "Offset(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
