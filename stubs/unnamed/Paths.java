// Replaces Compose's Path factory and its argument check, inlined under another name.
package unnamed;

public final class Paths {
    public static PathWrapper create() {
        return new PathWrapper();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
