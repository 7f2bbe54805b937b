// Replaces Compose's geometry Rect under another name: left a, top b, right c, bottom d.
package unnamed;

public final class z55 {
    public final float a, b, c, d;

    public z55(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** translate. */
    public z55 h(float x, float y) {
        return new z55(a + x, b + y, c + x, d + y);
    }
}
