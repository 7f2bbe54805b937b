// Replaces Compose's Dp.compareTo under another name.
package unnamed;

public final class eh1 {
    public static int a(float dp, float other) {
        return Float.compare(dp, other);
    }
}
