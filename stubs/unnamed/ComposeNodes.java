// Replaces Compose's Updater.set of a node's key hash, inlined under another name.
package unnamed;

public final class ComposeNodes {
    public static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer target) {
        ComposerUtil.set(setter, target, hash);
    }
}
