// Replaces Compose's verticalScroll and rememberScrollState under other names: the scroll offset, and the element that the UI engine, not here, scrolls by it.
package unnamed;

public final class Scrolling {
    public static Modifier2 scroll(Modifier2 modifier, BooleanState state, boolean reverse, boolean enabled) {
        return modifier.then(new ModifierSpec("verticalScroll", state, reverse, enabled));
    }

    public static BooleanState rememberScroll(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = Colors.mutableStateOf(0);
            composer.updateRememberedValue(state);
        }
        return (BooleanState) state;
    }
}
