// Replaces Compose's BasicText under another name: the text shows as Text does.
package unnamed;

public final class px0 {
    public static void g(String text, tt3 modifier, me6 style, Object onLayout, int overflow, boolean softWrap, int maxLines, int minLines, ab2 composer, int changed, int defaults) {
        pd6.b(text, modifier, style.color, 0L, null, 0L, null, 0L, overflow, softWrap, maxLines, minLines, style, composer, changed, 0, 0);
    }
}
