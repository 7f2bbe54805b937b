// Replaces Compose's Size (and IntSize) value class: width and height packed into one long, width in the high 32 bits.
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static float unpackWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float unpackHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** A size with no area: either side zero or less. */
    public static boolean isEmpty(long size) {
        return unpackWidth(size) <= 0.0f || unpackHeight(size) <= 0.0f;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
