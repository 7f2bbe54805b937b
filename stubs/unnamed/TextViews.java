// Replaces Compose Material's Text under another name: a composition that shows views (ab2) shows each text as a TextView; elsewhere text layout and drawing are the UI engine's, which is not here.
package unnamed;

public final class TextViews {
    public static void text(String text, Modifier2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            Composer composer, int changed, int changed1, int defaults) {
        // A composition that shows views shows the text as the obfuscated pass's Text does.
        if (composer instanceof ab2) pd6.b(text, null, color, fontSize, fontWeight, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, null, (ab2) composer, changed, changed1, defaults);
    }
}
