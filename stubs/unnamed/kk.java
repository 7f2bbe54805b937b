// Replaces Compose's animateFloatAsState under another name: nothing is animated here, so it holds the target.
package unnamed;

public final class kk {
    public static v16 b(float target, Object spec, String label, ab2 composer) {
        return new v16(target);
    }
}
