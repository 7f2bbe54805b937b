// Replaces Compose's TextRange helpers, inlined under another name: a selection packed in a long.
package unnamed;

public final class TextRange {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
