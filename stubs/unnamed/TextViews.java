// Replaces Compose Material's Text under another name: text layout and drawing are the UI engine's, which is not here, so the text shows as a TextView where the composition shows views (ab2).
package unnamed;

public final class TextViews {
    public static void text(String text, Modifier2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            Composer composer, int changed, int changed1, int defaults) {
        ab2.text(composer, text);
    }
}
