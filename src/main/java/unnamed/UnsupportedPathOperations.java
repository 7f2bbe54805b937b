/*
 * A DrawCommands singleton in which every drawing, clipping, transform, save/restore and
 * path-building operation throws UnsupportedOperationException. Passing INSTANCE where a
 * DrawCommands is required makes any call on it fail at once instead of being silently dropped. No
 * state is kept, and no argument is read.
 */
package unnamed;

public final class UnsupportedPathOperations implements DrawCommands {
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final UnsupportedPathOperations INSTANCE = new UnsupportedPathOperations();

    @Override
    public final void translate(float f, float f2) {
        // Throws even for a zero translation; the arguments are never inspected.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float f, long j, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(PathSpec path, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(ImageSpec image, long j, long j2, long j3, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Path-building calls such as moveTo, reset, rewind and setPath fail exactly like the drawing
     * calls.
     */
    @Override
    public final void moveTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long j, long j2, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The array is never read, so a null or short array produces the same exception.
     */
    @Override
    public final void concat(float[] values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void pop() {
        // pop and save throw as well, so no save/restore pairing can be tracked on this object.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(RectSpec bounds, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rewind() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setPath(PathSpec path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(ImageSpec image, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, PaintSpec paint) {
        throw new UnsupportedOperationException();
    }
}
