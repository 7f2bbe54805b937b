// Replaces Compose's CubicBezierEasing under another name: its control points.
package unnamed;

public final class fz0 {
    public final float a, b, c, d;

    public fz0(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
