// Replaces Compose's TextStyle.copy under another name: a base style with another colour; the UI engine, not here, draws with it.
package unnamed;

public final class TextStyle {
    public final TextStyleSpec base;
    public final long color;

    public TextStyle(TextStyleSpec base, long color) {
        this.base = base;
        this.color = color;
    }

    public static TextStyle create(TextStyleSpec base, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing,
            long lineHeight, Object shadow, int defaults) {
        return new TextStyle(base, color);
    }
}
