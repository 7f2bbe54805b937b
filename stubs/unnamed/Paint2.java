// Replaces Compose's TextLayoutInput, inlined under another name: the style and overflow mode text was laid out with.
package unnamed;

public final class Paint2 {
    public final TextStyleSpec style;
    /** 3 is visible overflow. */
    public final int overflow;

    public Paint2(TextStyleSpec style, int overflow) {
        this.style = style;
        this.overflow = overflow;
    }
}
