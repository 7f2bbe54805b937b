// Replaces Compose's IntOffset: x and y packed into one long, x in the high 32 bits and y in the low 32.
package unnamed;

public final class IntOffset {
    public final long packed;

    public IntOffset(long packed) {
        this.packed = packed;
    }

    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
