// Replaces Compose Material's Text under a third name: the same text as TextViews.text.
package unnamed;

public final class TextComposables {
    public static void text(String text, Modifier2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        TextViews.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
                minLines, null, composer, changed, changed1, defaults);
    }
}
