// Replaces Compose's rect as an outline gives it, inlined under another name: its four edges.
package unnamed;

public final class BoundsSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
