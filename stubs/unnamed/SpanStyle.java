// Replaces Compose's SpanStyle, inlined under another name: the parts of a text style that text drawing reads; bits of mask mark the arguments left at their defaults.
package unnamed;

public final class SpanStyle {
    public final Stop foreground;
    public final Shade decoration;
    public final Shadow shadow;
    public final DrawStyle drawStyle;

    public SpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift, Object geometricTransform, Object localeList, long background, Shade decoration, Shadow shadow, int mask) {
        this.foreground = (mask & 1) != 0 ? UnspecifiedStop.INSTANCE : new Stop.Solid(color);
        this.decoration = (mask & 4096) != 0 ? null : decoration;
        this.shadow = (mask & 8192) != 0 ? null : shadow;
        this.drawStyle = null;
    }
}
