// Replaces Compose's Rect, inlined under another name: left, top, right and bottom in pixels.
package unnamed;

public final class RectBounds {
    public static final RectBounds ZERO = new RectBounds(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
