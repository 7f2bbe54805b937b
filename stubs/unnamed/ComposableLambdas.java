// Replaces Compose's rememberComposableLambda under another name: the block kept in the composition under its key.
package unnamed;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        return (ComposableLambda) remembered;
    }
}
