// Replaces Compose's Text under another name: each text shows as a TextView in the composition's current node.
package unnamed;

import android.widget.TextView;

/**
 * Only the text and line limit reach the TextView; colour, size, style, modifier and overflow are
 * ignored, unlike Compose's Text.
 */
public final class pd6 {
    public static void b(String text, tt3 modifier, long color, long fontSize, Object fontStyle, long spacing, ea6 align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, me6 style, ab2 composer, int changed, int changed1, int defaults) {
        TextView view = composer.view(() -> new TextView(composer.host.getContext()));
        view.setText(text);
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
    }

    public static void c(km text, tt3 modifier, long color, long fontSize, long spacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inline, Object onLayout, me6 style, ab2 composer, int changed) {
        b(text.text, modifier, color, fontSize, null, spacing, null, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, 0, 0);
    }
}
