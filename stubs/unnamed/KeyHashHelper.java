// Replaces Compose's inlined Updater.set of a layout node's composite key hash.
package unnamed;

public final class KeyHashHelper {
    public static void setCompositeKeyHash(int keyHash, Composer composer, NodeSetter setter, Composer updater) {
        ComposerUtil.set(setter, updater, keyHash);
    }
}
