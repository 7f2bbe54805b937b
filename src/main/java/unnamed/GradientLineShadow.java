/*
 * Draws a gradient strip along the line from the pivot to a path point. The strip is laid out on
 * the x axis, then rotated and translated into place by a matrix built on the caller's matrix, and
 * filled with a linear gradient of the painter's three edge colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLineShadow extends ShadowOperation {
    public final PathPoint point;
    public final float pivotX;
    public final float pivotY;

    public GradientLineShadow(PathPoint pathPoint, float pivotX, float pivotY) {
        this.point = pathPoint;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter config, int xOffset, Canvas canvas) {
        PathPoint point = this.point;
        float dy = point.y - this.pivotY;
        float dx = point.x - this.pivotX;
        // The strip's length is the distance from the pivot to the point. For example, a point 3
        // right of and 4 below the pivot gives a length of 5.
        float length = (float) Math.hypot((double) dy, (double) dx);
        RectF bounds = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix localMatrix = this.renderMatrix;
        localMatrix.set(matrix);
        localMatrix.preTranslate(this.pivotX, this.pivotY);
        localMatrix.preRotate(this.getRotationAngle());
        config.getClass();
        // These two steps make the strip xOffset tall and move it up by xOffset, so it spans y
        // from -xOffset to 0.
        bounds.bottom += (float) xOffset;
        bounds.offset(0.0f, (float) (-xOffset));
        int[] colors = ShadowPainter.EDGE_COLORS;
        colors[0] = config.edgeStartColor;
        colors[1] = config.edgeMiddleColor;
        colors[2] = config.edgeEndColor;
        Paint paint = (Paint) config.edgePaint;
        float left = bounds.left;
        float top = bounds.top;
        // Right equals left, so the gradient runs vertically, across the strip's thickness rather
        // than along its length.
        float right = left;
        float bottom = bounds.bottom;
        float[] stops = ShadowPainter.EDGE_POSITIONS;
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        paint.setShader(new LinearGradient(left, top, right, bottom, colors, stops, mode));
        canvas.save();
        canvas.concat(localMatrix);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    // Angle of the line from the pivot to the point, in degrees.
    public final float getRotationAngle() {
        PathPoint point = this.point;
        return (float) Math.toDegrees(Math.atan((double) ((point.y - this.pivotY) / (point.x - this.pivotX))));
    }
}
