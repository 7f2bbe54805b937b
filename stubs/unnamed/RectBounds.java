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

    /** A rect at a packed offset with a packed size, each two floats with x in the high half. */
    public static RectBounds of(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new RectBounds(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** Moved by an offset packed as two floats, x in the high half. */
    public RectBounds offset(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new RectBounds(left + dx, top + dy, right + dx, bottom + dy);
    }
}
