/*
 * Content item contract with a Canvas drawing call and a RectF call, both taking a Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasPainter extends ContentItem {
    void drawOnCanvas(Canvas canvas, Matrix matrix, int alpha, DrawOptions options);

    void drawRect(RectF rectF, Matrix matrix, boolean applyParents);
}
