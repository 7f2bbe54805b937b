// Replaces Compose's AndroidCanvas, inlined under another name: its transforms and clips act on the android.graphics.Canvas; drawing reaches no renderer here.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public final class CanvasWrapper implements DrawCommands {
    public Canvas canvas = CanvasHolder.DEFAULT;

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    @Override
    public void rotate(float angle) {
        canvas.rotate(angle);
    }

    @Override
    public void scale(float dx, float dy) {
        canvas.scale(dx, dy);
    }

    @Override
    public void concat(float[] matrix) {
        Matrix m = new Matrix();
        m.setValues(matrix);
        canvas.concat(m);
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // clipOp is ignored, so each clip intersects; Compose's AndroidCanvas also does difference
        // clips.
        canvas.clipRect(left, top, right, bottom);
    }

    /**
     * This and the other empty draw methods paint nothing, where AndroidCanvas draws on its
     * canvas.
     */
    @Override
    public void drawImage(BitmapImage image, PaintOptions options) {
    }

    @Override
    public void drawCircle(float radius, long center, PaintOptions options) {
    }

    @Override
    public void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, PaintOptions options) {
    }

    @Override
    public void drawPath(PathWrapper path, PaintOptions options) {
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float angle, float sweepAngle, PaintOptions options) {
    }

    @Override
    public void fillRect(long offset, long size, PaintOptions options) {
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, PaintOptions options) {
    }

    /**
     * No clip is applied, unlike AndroidCanvas.
     */
    @Override
    public void clipPath(PathWrapper path) {
    }

    @Override
    public void enableDepth() {
    }

    @Override
    public void saveLayer(RectBounds rect, PaintOptions options) {
        canvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, null);
    }

    @Override
    public void disableDepth() {
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintOptions options) {
    }
}
