// Replaces Compose's BasicText, Popup and FlowRow and Kotlin's iterator builder under another name: the UI engine is not here, so text shows as a TextView where the composition shows views (ab2) and a shown popup composes its content in place; the iterator hands on to Kotlin's own. Also LazyRow: a row node whose items are all composed in it.
package unnamed;

public final class ControlPointExecutor {
    public static void text(String text, Modifier2 modifier, TextStyleSpec style, Object onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        ab2.text(composer, text);
    }

    public static void popup(boolean show, Bounds anchorBounds, long rootSize, Task onDismiss, float width, float offset,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        if (show) {
            content.invoke(composer, 0);
        }
    }

    /** Compose's FlowRow: laying the items out is the UI engine's work, so the content composes in place. */
    public static void section(Modifier2 modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement,
            Object itemAlignment, int maxItemsInEachRow, int maxLines, ComposableLambda content, Composer composer, int changed) {
        content.invoke(null, composer, 0);
    }

    public static java.util.Iterator iterator(kotlin.jvm.functions.Function2 block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }

    // Compose's LazyRow: a row node whose items are all composed in it.
    public static void lazyRow(Modifier2 modifier, ListState state, PaddingValues contentPadding, HorizontalArrangement arrangement,
            Object verticalAlignment, Object flingBehavior, boolean reverseLayout, Object overscroll, ActionFunction2 content,
            Composer composer, int changed, int defaults) {
        composer.startReusableNode();
        composer.createNode(ComposerEvents.NODE_FACTORY);
        ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, modifier);
        content.invoke(new LazyRowScope(composer));
        composer.endGroup(true);
    }
}
