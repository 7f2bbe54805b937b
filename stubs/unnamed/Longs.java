// Replaces a renamed Kotlin packing helper: two ints in one long, the first in the high half.
package unnamed;

public final class Longs {
    public static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
