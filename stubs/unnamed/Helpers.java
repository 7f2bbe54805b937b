// Replaces Compose's Updater.set of a node's key hash and remember { MutableInteractionSource() }, inlined under another name.
package unnamed;

public final class Helpers {
    public static void setKeyHash(int hash, Composer composer, NodeSetter setter, Composer target) {
        ComposerUtil.set(setter, target, hash);
    }

    public static InteractionSource rememberInteractions(Composer composer) {
        InteractionSource source = new InteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
