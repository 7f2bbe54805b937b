// Replaces Compose's IntOffset equality, inlined under another name.
package unnamed;

public final class IntOffsets {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
