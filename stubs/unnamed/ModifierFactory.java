// Replaces Compose's size and scroll modifiers.
package unnamed;

public final class ModifierFactory {
    public static final Modifier2 FILL_HEIGHT = new ModifierSpec("fillMaxHeight", 1.0f);

    public static Modifier2 width(Modifier2 modifier, float width) {
        return SizeUtils.width(modifier, width);
    }

    /** fillMaxWidth with its fraction. */
    public static Modifier2 sizedIn(Modifier2 modifier, float fraction) {
        return SizeUtils.fillMaxWidth(modifier, fraction);
    }

    /** A fixed height, as a gap between stacked items. */
    public static Modifier2 padded(Modifier2 modifier, float height) {
        return SizeUtils.height(modifier, height);
    }

    /** verticalScroll(state, enabled, reverse): the scroll is the UI engine's, so only the element is kept. */
    public static Modifier2 scrollable(Modifier2 modifier, Object state, boolean reverse, boolean enabled) {
        return modifier.then(new ModifierSpec("verticalScroll", state, reverse, enabled));
    }

    /** rememberScrollState: a scroll position that starts at 0. */
    public static int[] rememberScrollState(Composer composer) {
        return new int[1];
    }

    /** Lets content take its own size, placed inside the available space by alignment. */
    public static Modifier2 horizontalSlack(Modifier2 modifier, Alignment alignment) {
        return modifier.then(new AlignmentModifier(alignment, false));
    }
}
