/*
 * Canvas-style drawing target in which every draw call takes paint options. Transform, clip, save,
 * restore and layer calls change the state that later draws use.
 */
package unnamed;

public interface DrawCommands {

    void drawImage(BitmapImage image, PaintOptions options);

    void translate(float x, float y);

    void rotate(float angle);

    void drawCircle(float radius, long center, PaintOptions options);

    void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, PaintOptions options);

    void drawPath(PathWrapper path, PaintOptions options);

    void drawArc(float left, float top, float right, float bottom, float angle, float sweepAngle, PaintOptions options);

    void save();

    void fillRect(long offset, long size, PaintOptions options);

    void restore();

    void drawOval(float left, float top, float right, float bottom, PaintOptions options);

    void concat(float[] matrix);

    void clipPath(PathWrapper path);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void scale(float dx, float dy);

    void enableDepth();

    void saveLayer(RectBounds rect, PaintOptions options);

    void disableDepth();

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintOptions options);

    /**
     * A static helper, so implementations cannot override it; it clips to the rectangle's four
     * edges and always passes 1 as the clip operation.
     */
    static void clipToRect(DrawCommands canvas, RectBounds rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
