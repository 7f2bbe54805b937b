// Replaces Compose's TextStyle, inlined under another name: its span style and colour.
package unnamed;

public final class TextStyleSpec {
    public final SpanStyle spanStyle;

    /** TextStyle.Default: every argument at its default. */
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(0L, 0L, null, null, null, 0L, null, 0, 0L, 16777215);

    public TextStyleSpec(SpanStyle spanStyle) {
        this.spanStyle = spanStyle;
    }

    /** TextStyle(color, fontSize, fontWeight, ..., shadow, ...) as the callers pass it; mask bits mark the defaults, in TextStyle's order. */
    public TextStyleSpec(long color, long fontSize, FontWeight fontWeight, Object fontStyle, Object fontFamily, long letterSpacing, Shadow shadow, int textAlign, long lineHeight, int mask) {
        this(new SpanStyle(color, fontSize, fontWeight, fontStyle, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, shadow, mask & 0xFFFF));
    }

    /** TextStyle.copy: a colour given (mask bit 0 clear) replaces the original's; decoration and shadow stay the original's. */
    public static TextStyleSpec copy(TextStyleSpec style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing, long lineHeight, Object textAlign, int mask) {
        return (mask & 1) != 0 ? style : new TextStyleSpec(new SpanStyle(color, fontSize, fontWeight, fontStyle, null, null, null, letterSpacing, null, null, null, 0L,
                style.spanStyle.decoration, style.spanStyle.shadow, 0xCFFE));
    }

    public long color() {
        return spanStyle.foreground.color();
    }
}
