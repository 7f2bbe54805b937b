/*
 * Builds and caches the outline of an ellipse whose size and position are animated. The
 * constructor registers both animations with the layer and listens to them, and setContents also
 * subscribes to collected trims. Any change clears pathValid and invalidates the drawable, so the
 * next getPath call rebuilds. The same Path object is reset and reused on every rebuild.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathSource, ValueChangeListener, DrawContent {
    /**
     * This is false until getPath builds the path, and onValueChanged sets it back to false
     * whenever an animation or a registered trim fires.
     */
    public boolean pathValid;
    public final KeyframeEvaluator sizeAnimation;
    public final ValueAnimator2 positionAnimation;
    public final EllipseShape shape;
    public final SceneDrawable drawable;
    public final Path path = new Path();
    /**
     * Holds the trims gathered by setContents; they are applied as the last step of every rebuild.
     */
    public final CompoundTrim trimPaths = new CompoundTrim(1);

    public EllipseContent(SceneDrawable drawable, LayerBase layer, EllipseShape shape) {
        this.drawable = drawable;
        ValueAnimator2 size = shape.size.createAnimation();
        // The size animation must really be a KeyframeEvaluator, or this cast throws.
        this.sizeAnimation = (KeyframeEvaluator) size;
        ValueAnimator2 position = shape.position.createAnimation();
        this.positionAnimation = position;
        this.shape = shape;
        layer.addAnimation(size);
        layer.addAnimation(position);
        size.addUpdateListener(this);
        position.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // The first list must be an ArrayList because of these casts. list2 is never read, and
        // contents that are not type-1 trims are skipped.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            DrawContent content = (DrawContent) ((ArrayList) list).get(i);
            if (content instanceof TrimContent) {
                TrimContent trim = (TrimContent) content;
                if (trim.type == 1) {
                    this.trimPaths.contents.add(trim);
                    // Listening to the trim means a trim change also invalidates the cached path.
                    trim.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        boolean valid = this.pathValid;
        Path path = this.path;
        // While the path is valid, it is returned untouched without reading the animations again.
        if (valid) {
            return path;
        }
        path.reset();
        EllipseShape shape = this.shape;
        // A hidden shape gets an empty path, which is marked valid so later calls skip the
        // rebuild.
        if (shape.hidden) {
            this.pathValid = true;
            return path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // control point distance for a cubic Bézier approximation of a quarter ellipse
        float controlX = halfWidth * 0.55228f;
        // Worked example: a size of 100×60 gives halfWidth 50 and halfHeight 30, so the control
        // offsets are 27.614 and 16.568.
        float controlY = halfHeight * 0.55228f;
        path.reset();
        // Both branches start at the top point (0, -halfHeight). The reversed branch goes to the
        // left side first and the other goes to the right, so only the winding direction differs.
        if (shape.reversed) {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float leftControl = 0.0f - controlX;
            float left = -halfWidth;
            float topControl = 0.0f - controlY;
            // With the 100×60 example, this curve runs from (0,-30) through the controls
            // (-27.614,-30) and (-50,-16.568) to (-50,0).
            path.cubicTo(leftControl, top, left, topControl, left, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(left, bottomControl, leftControl, halfHeight, 0.0f, halfHeight);
            float rightControl = controlX + 0.0f;
            path.cubicTo(rightControl, halfHeight, halfWidth, bottomControl, halfWidth, 0.0f);
            path.cubicTo(halfWidth, topControl, rightControl, top, 0.0f, top);
        } else {
            float top = -halfHeight;
            path.moveTo(0.0f, top);
            float rightControl = controlX + 0.0f;
            float topControl = 0.0f - controlY;
            path.cubicTo(rightControl, top, halfWidth, topControl, halfWidth, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(halfWidth, bottomControl, rightControl, halfHeight, 0.0f, halfHeight);
            float left = -halfWidth;
            float leftControl = 0.0f - controlX;
            path.cubicTo(leftControl, halfHeight, left, bottomControl, left, 0.0f);
            path.cubicTo(left, topControl, leftControl, top, 0.0f, top);
        }
        PointF position = (PointF) this.positionAnimation.getValue();
        // The ellipse is built centred on the origin and then shifted, so the animated position
        // becomes its centre.
        path.offset(position.x, position.y);
        path.close();
        // Trims run after the offset and close, so they cut the final positioned outline.
        this.trimPaths.apply(path);
        this.pathValid = true;
        return path;
    }
}
