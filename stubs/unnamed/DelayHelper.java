// Replaces Kotlin's ULong-to-floating conversion under another name: a long read as unsigned.
package unnamed;

public final class DelayHelper {
    public static double unsigned(long value) {
        return value >= 0 ? (double) value : (double) (value >>> 1) * 2.0 + (value & 1L);
    }
}
