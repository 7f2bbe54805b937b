// Replaces Compose's TextStyle under another name: its colour.
package unnamed;

public final class me6 {
    public final long color;

    public me6(long color) {
        this.color = color;
    }

    public long b() {
        return color;
    }

    /** Compose's TextStyle.copy, under this name too: a style of the given colour. */
    public static me6 a(me6 style, long color, long fontSize, g72 fontWeight, Object fontFamily, long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        return new me6(color);
    }
}
