// Replaces Compose Material's Text under another name: each text shows as a TextView where the composition shows views (ab2).
package unnamed;

public final class TextComponents {
    public static void text(String text, Modifier2 modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        ab2.text(composer, text);
    }
}
