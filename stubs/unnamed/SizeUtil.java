// Replaces Compose's Size.minDimension, inlined under another name: the smaller side of a packed size (width in the high 32 bits).
package unnamed;

public final class SizeUtil {
    public static float minDimension(long size) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (size >> 32))), Math.abs(Float.intBitsToFloat((int) size)));
    }
}
