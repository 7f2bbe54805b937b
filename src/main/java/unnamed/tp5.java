/*
 * Wraps one long that holds two floats, one in the high 32 bits and one in the low 32 bits. The
 * static helpers read the halves, take the smaller magnitude, test for the sentinel or a
 * non-positive half and format text, all on the raw long, so callers need no instance; the
 * instance only wraps the long for equals, hashCode and toString.
 */
package unnamed;

public final class tp5 {
    public final long a;

    public tp5(long a) {
        this.a = a;
    }

    /**
     * Plain equality of packed values; the halves are not compared as floats, so 0.0 and -0.0
     * count as different.
     */
    public static final boolean a(long packedValue, long other) {
        return packedValue == other;
    }

    /**
     * Low 32 bits as a float; e.g. (0x3F800000L << 32) | 0x40000000L gives 2.0 here and 1.0 from
     * d.
     */
    public static final float b(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static final float c(long packedValue) {
        // Masking with 2147483647 clears each half's sign bit, so c is the smaller absolute value;
        // e.g. halves -3.0 and 2.0 give 2.0.
        float width = Float.intBitsToFloat((int) (packedValue >> 32 & 2147483647L));
        return Math.min(width, Float.intBitsToFloat((int) (packedValue & 2147483647L)));
    }

    public static final float d(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    // 9205357640488583168L is the packed value printed as "Size.Unspecified".
    public static final boolean e(long packedValue) {
        // Uses non-short-circuit |, so all three tests run; a NaN half compares false and does not
        // count as non-positive.
        return packedValue == 9205357640488583168L | Float.intBitsToFloat((int) (packedValue >> 32)) <= 0.0f
                | Float.intBitsToFloat((int) (packedValue & 4294967295L)) <= 0.0f;
    }

    public static String f(long packedValue) {
        if (packedValue == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        // The high half is printed first and the low half second, each formatted through l97.w0.
        float height = Float.intBitsToFloat((int) (packedValue >> 32));
        float width = Float.intBitsToFloat((int) (packedValue & 4294967295L));
        StringBuilder sb = new StringBuilder("Size(");
        sb.append(l97.w0(height));
        sb.append(", ");
        sb.append(l97.w0(width));
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof tp5)) return false;
        long y = ((tp5) other).a;
        return this.a == y;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public String toString() {
        return tp5.f(this.a);
    }
}
