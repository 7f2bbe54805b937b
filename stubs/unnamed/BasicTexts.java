// Replaces Compose's BasicText under another name: the text shows as a TextView where the composition shows views (ab2).
package unnamed;

public final class BasicTexts {
    public static void basicText(String text, Modifier2 modifier, Object style, Object onLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        ab2.text(composer, text);
    }
}
