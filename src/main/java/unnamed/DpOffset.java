/*
 * Wraps one long that packs two floats, with equality and hashing on the raw long. It formats as
 * "(a, b)" through Dp.valueToString, with the first value taken from the high 32 bits and the
 * second from the low 32 bits.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String format(long value) {
        // Packed NaN pair marks an unspecified offset
        if (value == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        return FloatHashing.concat("(", Dp.valueToString(Float.intBitsToFloat((int) (value >> 32))), ", ", Dp.valueToString(Float.intBitsToFloat((int) (value & 4294967295L))), ")");
    }

    public final boolean equals(Object other) {
        return (other instanceof DpOffset) && packedValue == ((DpOffset) other).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    public final String toString() {
        return format(packedValue);
    }
}
