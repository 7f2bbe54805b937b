// Replaces Compose's TextStyle.copy under another name: layout and drawing of text are the UI engine's, so the style is kept as given.
package unnamed;

public final class TextStyles {
    public static Object copy(Object style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing,
            long lineHeight, Object textAlign, int defaults) {
        return style;
    }
}
