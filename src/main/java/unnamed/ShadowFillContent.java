/*
 * Draws a filled shape from the path contents that follow it, with color, opacity and optional
 * blur driven by keyframe animations registered on the layer. Every animation update invalidates
 * the owning drawable so it redraws. draw rebuilds the paint from the current animation values and
 * parent alpha, reuses the layer's cached blur mask filter when the radius matches, then sets or
 * clears the shadow before drawing the path.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShadowFillContent implements DrawableContent, KeyframeListener, ContentElement {

    public final Path path;
    public final PorterDuffPaint paint;
    public final CompositionDrawable drawableCallback;
    public final ContentLayer layer;
    public final ArrayList pathContents;
    public final KeyframeAnimation colorAnimation;
    public final KeyframeAnimation opacityAnimation;
    public final boolean hidden;
    public KeyframeAnimation blurAnimation;
    public float lastBlurRadius;

    public ShadowFillContent(CompositionDrawable drawableCallback, ContentLayer layer, FillShape fillContent) {
        this.path = new Path();
        this.paint = new PorterDuffPaint(1, 0);
        this.pathContents = new ArrayList();
        this.layer = layer;
        AnimatableValue opacity = fillContent.opacity;
        AnimatableValue color = fillContent.color;
        this.hidden = fillContent.hidden;
        this.drawableCallback = drawableCallback;
        // Blur is animated only when the layer has a blur effect; otherwise blurAnimation stays
        // null and draw skips blur handling.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = ((AnimatableFloat) layer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
        // Without a color, the fill type is not set and both animations stay null, so draw returns
        // at once.
        if(color != null) {
        this.path.setFillType(fillContent.fillType);
        this.colorAnimation = (KeyframeAnimation) color.createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        this.opacityAnimation = (KeyframeAnimation) opacity.createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        layer.addAnimation(this.opacityAnimation);
        } else {
            colorAnimation = null;
            opacityAnimation = null;
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawableCallback.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contents after this one are kept, and only those that are path contents.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentElement content = (ContentElement) contentsAfter.get(i);
            if(content instanceof PathContent) {
            this.pathContents.add((PathContent)content);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix transform, boolean parentOnly) {
        // The one path is reset and rebuilt on each call, and draw uses the same path.
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), transform);
        }
        this.path.computeBounds(rectF, false);
        // Bounds grow by one unit on each side, e.g. left 10 and right 20 become 9 and 21.
        rectF.set(rectF.left -1.0f, rectF.top-1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowStyle shadowStyle) {
        if (this.hidden || this.colorAnimation == null) {
            return;
        }
        // The color is read at the current keyframe's interpolated progress.
        int color = this.colorAnimation.getIntValue(this.colorAnimation.keyframes.getCurrentKeyframe(), this.colorAnimation.getInterpolatedProgress());
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        // Opacity is a percentage; combine it with the parent alpha into the top byte.
        int argb = (ColorMath.clampAlpha((int) (parentAlpha * opacity)) << 24) | (color & 0xFFFFFF);
        // E.g. parent alpha 255 and opacity 50 give (int)127.5 = 127, so the top byte is 0x7F and
        // the RGB bits come from color.
        this.paint.setColor(argb);
        if(this.blurAnimation!=null) {
            float blurRadius = (float) this.blurAnimation.getValue();
            // A zero radius clears the mask filter; an unchanged nonzero radius leaves the paint's
            // filter as set by an earlier draw.
            if(blurRadius==0.0f) {
                this.paint.setMaskFilter(null);
            } else if(blurRadius!= this.lastBlurRadius) {
                    // The layer caches the last mask filter together with its radius.
                    BlurMaskFilter filter;
                    if (this.layer.blurMaskFilterRadius == blurRadius) {
                        filter = this.layer.blurMaskFilter;
                    } else {
                        // The filter is built with half the animated radius.
                        filter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                        this.layer.blurMaskFilter = filter;
                        this.layer.blurMaskFilterRadius = blurRadius;
                    }
                    this.paint.setMaskFilter(filter);
                }
            // Recorded for every blur value, zero included.
            this.lastBlurRadius=blurRadius;
        }
        if(shadowStyle!=null) {
            // The shadow takes opacity scaled to 0..255 without the parent alpha, e.g. 50% gives
            // 127.
            shadowStyle.applyTo((int)(opacity*(float) 0xFF), this.paint);
        } else {
        this.paint.clearShadowLayer();
        }
        // Contents are placed with the parent matrix here, not the transform given to getBounds.
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), parentMatrix);
        }
        canvas.drawPath(this.path, this.paint);
    }
}
