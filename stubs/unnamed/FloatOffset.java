// Replaces Lottie's ScaleXY, inlined under another name: a horizontal and a vertical scale factor.
package unnamed;

public final class FloatOffset {
    public final float scaleX;
    public final float scaleY;

    public FloatOffset(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
