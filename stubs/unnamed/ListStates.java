// Replaces Compose's rememberLazyListState under another name.
package unnamed;

public final class ListStates {
    /**
     * Unlike Compose's rememberSaveable, this uses a plain remember, and defaults is ignored.
     */
    public static ListState rememberListState(int initialIndex, Composer composer, int defaults) {
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = new ListState(initialIndex);
            composer.updateRememberedValue(state);
        }
        return (ListState) state;
    }
}
