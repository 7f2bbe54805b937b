/*
 * Strokes a set of animated paths onto a canvas, applying animated opacity, stroke width, dash
 * pattern, dash offset, an optional layer blur and optional trim paths. The constructor turns each
 * animatable value into an animation, adds it to the layer and subscribes this object, so any
 * value change makes the owner drawable invalidate itself. setContents sorts the path contents
 * into groups according to the trim-path content that governs them. getBounds and draw both walk
 * those groups, so setContents has to run before either of them produces anything.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeContent implements AnimationUpdateListener, ContentElement, DrawableContent {
    /**
     * Reused to measure path lengths when a trim is applied.
     */
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Scratch path shared by getBounds and draw, and reset before each use.
     */
    public final Path path = new Path();
    /**
     * Per-path copy that a trim cuts, so the source path is left as it is.
     */
    public final Path pathCopy = new Path();
    public final RectF bounds = new RectF();

    /**
     * One paint for all drawing; draw updates its alpha, width and mask filter on every call, and
     * updates its dash effect whenever dashes exist.
     */
    public final PorterDuffPaint strokePaint = new PorterDuffPaint(1, 0);
    /**
     * Blur value seen on the previous draw; the mask filter is only replaced when this value
     * changes.
     */
    public float lastBlurRadius = 0.0f;
    /**
     * Filled by setContents; each PathGroup pairs some path contents with the trim they share,
     * which may be null.
     */
    public final ArrayList pathGroups = new ArrayList();
    public final AnimatedDrawable owner;
    public final Layer layer;
    public final KeyframeAnimation opacity;
    public final KeyframeAnimation strokeWidth;
    /**
     * Holds one animation per dash entry; dashArray has the same length and is refilled on every
     * draw.
     */
    public final ArrayList dashValues;
    public final KeyframeAnimation dashOffset;
    public final float[] dashArray;
    /**
     * Stays null unless the layer has a blur effect.
     */
    public KeyframeAnimation blurRadius;

    public StrokeContent(AnimatedDrawable owner, Layer layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width, ArrayList dashPattern, AnimatableFloatValue offset) {
        this.owner = owner;
        this.layer = layer;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(cap);
        this.strokePaint.setStrokeJoin(join);
        this.strokePaint.setStrokeMiter(miterLimit);
        this.opacity = (KeyframeAnimation) opacity.createAnimation();
        this.strokeWidth = width.createAnimation();
        // Without an offset, dashOffset stays null and draw uses a dash phase of 0.
        if (offset == null) {
            this.dashOffset = null;
        } else {
            this.dashOffset = offset.createAnimation();
        }
        this.dashValues = new ArrayList(dashPattern.size());
        // The number of dash entries is fixed here, so dashArray never needs to be resized.
        this.dashArray = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            this.dashValues.add(((AnimatableFloatValue) dashPattern.get(i)).createAnimation());
        }
        // Every animation is added to the layer and also gets this object as an update listener,
        // so each change reaches onValueChanged.
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.strokeWidth);
        for (int i = 0; i < this.dashValues.size(); i++) {
            layer.addAnimation((ValueAnimation) this.dashValues.get(i));
        }
        if (this.dashOffset != null) {
            layer.addAnimation(this.dashOffset);
        }
        this.opacity.addUpdateListener(this);
        this.strokeWidth.addUpdateListener(this);
        for (int i2 = 0; i2 < dashPattern.size(); i2++) {
            ((ValueAnimation) this.dashValues.get(i2)).addUpdateListener(this);
        }
        ValueAnimation offsetAnimation = this.dashOffset;
        if (offsetAnimation != null) {
            offsetAnimation.addUpdateListener(this);
        }
        // A blur animation is only created when the layer carries a blur effect.
        if (layer.getBlurEffect() != null) {
            this.blurRadius = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createAnimation();
            this.blurRadius.addUpdateListener(this);
            layer.addAnimation(this.blurRadius);
        }
    }

    @Override
    public final void onValueChanged() {
        // Any animated value change asks the owner drawable to redraw.
        this.owner.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentAfter) {
        TrimPathContent trimPath = null;
        // The walk runs from the last index to the first, and each match overwrites the one before
        // it, so the type-2 trim with the lowest index wins. For example, [trimA, trimB] gives
        // trimA.
        for (int i3 = contentsBefore.size() - 1; i3 >= 0; i3--) {
            ContentElement content = (ContentElement) contentsBefore.get(i3);
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 2) {
                trimPath = (TrimPathContent) content;
            }
        }
        if (trimPath != null) {
            // Subscribes to that trim so its changes also invalidate the drawable.
            trimPath.addListener(this);
        }
        PathGroup lastTrimPathContentGroup = null;
        // Walks from the end: each type-2 trim closes the open group and opens one of its own, and
        // each path joins the open group. For [P1, T, P2] this gives group(trimPath){P2}, then
        // group(T){P1}, so a trim governs the paths listed before it.
        for (int i4 = contentAfter.size() - 1; i4 >= 0; i4--) {
            ContentElement content = (ContentElement) contentAfter.get(i4);
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 2) {
                TrimPathContent trimPath2 = (TrimPathContent) content;
                if (lastTrimPathContentGroup != null) {
                    this.pathGroups.add(lastTrimPathContentGroup);
                }
                PathGroup newGroup = new PathGroup(trimPath2);
                trimPath2.addListener(this);
                lastTrimPathContentGroup = newGroup;
            } else if (content instanceof PathContent) {
                if (lastTrimPathContentGroup == null) {
                    // A path with no open group starts one tied to the trim found earlier, which
                    // may be null.
                    lastTrimPathContentGroup = new PathGroup(trimPath);
                }
                lastTrimPathContentGroup.paths.add((PathContent) content);
            }
        }
        // Adds the group still open at the end; empty lists add nothing, and groups are appended
        // to what pathGroups already holds.
        if (lastTrimPathContentGroup != null) {
            this.pathGroups.add(lastTrimPathContentGroup);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.path.reset();
        for (int i = 0; i < this.pathGroups.size(); i++) {
            PathGroup group = (PathGroup) this.pathGroups.get(i);
            for (int i2 = 0; i2 < group.paths.size(); i2++) {
                // Paths are mapped through parentMatrix before their bounds are measured.
                this.path.addPath(((PathContent) group.paths.get(i2)).getPath(), parentMatrix);
            }
        }
        this.path.computeBounds(this.bounds, false);
        float strokeWidthValue = this.strokeWidth.getFloatValue();
        // Pads by half the stroke width on each side, since a stroke reaches that far past its
        // path. For example, x from 10 to 20 with width 4 becomes 8 to 22.
        this.bounds.set(this.bounds.left - (strokeWidthValue / 2.0f), this.bounds.top - (strokeWidthValue / 2.0f), this.bounds.right + (strokeWidthValue / 2.0f), this.bounds.bottom + (strokeWidthValue / 2.0f));
        outBounds.set(this.bounds);
        // Adds a further margin of 1, so the example above reports 7 to 23.
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha, ShadowStyle shadowStyle) {
        // A scratch array shared through PathUtils.POINTS and overwritten here.
        float[] points = (float[]) PathUtils.POINTS.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        matrix.mapPoints(points);
        // Nothing is drawn when the matrix collapses the stroke onto a line or point
        if (!(points[0] == points[2] || points[1] == points[3])) {
            // Opacity is a percentage. For example, opacity 50 with parentAlpha 200 gives an alpha
            // of 100 after MathUtils.clamp.
            float alpha = ((Integer) this.opacity.getValue()).intValue() / 100.0f;
            this.strokePaint.setAlpha(MathUtils.clamp((int) (parentAlpha * alpha)));
            this.strokePaint.setStrokeWidth(this.strokeWidth.getFloatValue());
            PorterDuffPaint paint = this.strokePaint;
            if (paint.getStrokeWidth() <= 0.0f) {
                // Returns before canvas.save, so there is no restore left to balance.
                return;
            }
            if (!this.dashValues.isEmpty()) {
                float scale;
                for (int i = 0; i < this.dashValues.size(); i++) {
                    float dashValue = ((Float) ((ValueAnimation) this.dashValues.get(i)).getValue()).floatValue();
                    this.dashArray[i] = dashValue;
                    // Even entries, the dash lengths, are raised to at least 1, and odd entries,
                    // the gaps, to at least 0.1. For example, [0.5, 0] becomes [1, 0.1].
                    if (i % 2 == 0) {
                        if (dashValue < 1.0f) {
                            this.dashArray[i] = 1.0f;
                        }
                    } else if (dashValue < 0.1f) {
                        this.dashArray[i] = 0.1f;
                    }
                }
                ValueAnimation offsetAnimation = this.dashOffset;
                if (offsetAnimation == null) {
                    scale = 0.0f;
                } else {
                    scale = ((Float) offsetAnimation.getValue()).floatValue();
                }
                // The dash offset value, or 0 when there is none, becomes the phase of the
                // DashPathEffect.
                this.strokePaint.setPathEffect(new DashPathEffect(this.dashArray, scale));
            }
            ValueAnimation blurAnimation = this.blurRadius;
            if (blurAnimation != null) {
                float blurValue = ((Float) blurAnimation.getValue()).floatValue();
                // A blur of 0 removes the mask filter.
                if (blurValue == 0.0f) {
                    this.strokePaint.setMaskFilter(null);
                } else if (blurValue != this.lastBlurRadius) {
                    BlurMaskFilter maskFilter;
                    // Reuses the filter cached on the layer when its radius matches; otherwise it
                    // creates one with half the value as its radius and caches it. For example, 10
                    // gives a radius of 5.
                    if (this.layer.blurMaskFilterRadius == blurValue) {
                        maskFilter = this.layer.blurMaskFilter;
                    } else {
                        maskFilter = this.layer.blurMaskFilter = new BlurMaskFilter(blurValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                        this.layer.blurMaskFilterRadius = blurValue;
                    }
                    this.strokePaint.setMaskFilter(maskFilter);
                }
                this.lastBlurRadius = blurValue;
            }
            if (shadowStyle != null) {
                // The shadow alpha uses the opacity fraction alone on a 0 to 255 scale, without
                // parentAlpha, so opacity 50 gives 127.
                shadowStyle.applyTo((int) (alpha * 255.0f), this.strokePaint);
            }
            canvas.save();
            // Paths are drawn in their own coordinates under the matrix until canvas.restore.
            canvas.concat(matrix);
            for (int i2 = 0; i2 < this.pathGroups.size(); i2++) {
                PathGroup group = (PathGroup) this.pathGroups.get(i2);
                if (group.trimPath != null) {
                    this.path.reset();
                    // setContents added paths last-first, so walking backwards restores their
                    // order in the contents.
                    for (int index = group.paths.size() - 1; index >= 0; index--) {
                        this.path.addPath(((PathContent) group.paths.get(index)).getPath());
                    }
                    // Start and end are percentages and the offset is in degrees, turned into
                    // fractions of a turn. For example, 25, 75 and 90 give 0.25, 0.75 and 0.25.
                    float startFraction = ((Float) group.trimPath.start.getValue()).floatValue() / 100.0f;
                    float endFraction = ((Float) group.trimPath.end.getValue()).floatValue() / 100.0f;
                    float offsetFraction = ((Float) group.trimPath.offset.getValue()).floatValue() / 360.0f;
                    // A trim that covers nearly the whole path is drawn in one call without
                    // measuring, and the offset is ignored.
                    if (startFraction < 0.01f && endFraction > 0.99f) {
                        canvas.drawPath(this.path, this.strokePaint);
                    } else {
                        this.pathMeasure.setPath(this.path, false);
                        float length = this.pathMeasure.getLength();
                        // getLength covers only the current contour, so nextContour adds the
                        // lengths of the rest.
                        while (this.pathMeasure.nextContour()) {
                            length += this.pathMeasure.getLength();
                        }
                        float offsetLength = offsetFraction * length;
                        float trimStart = (startFraction * length) + offsetLength;
                        // min is the trim end, capped so that the trim spans less than one full
                        // length. With length 200 and the fractions above, the offset is 50,
                        // trimStart is 100 and min is min(200, 299), which is 200. With start 0.5
                        // and end 1, min is 250, which wraps by 50.
                        float min = Math.min((length * endFraction) + offsetLength, (trimStart + length) - 1.0f);
                        float currentLength = 0.0f;
                        for (int index = group.paths.size() - 1; index >= 0; index--) {
                            this.pathCopy.set(((PathContent) group.paths.get(index)).getPath());
                            this.pathMeasure.setPath(this.pathCopy, false);
                            float segmentLength = this.pathMeasure.getLength();
                            float wrappedEnd;
                            // Part of the trim that wraps past the end of the whole path
                            if (min > length && (wrappedEnd = min - length) < currentLength + segmentLength && currentLength < wrappedEnd) {
                                // For a first path of length 80 and a wrapped end of 50, the path
                                // is trimmed from 0 to 0.625.
                                float endValue = Math.min(wrappedEnd / segmentLength, 1.0f);
                                PathUtils.applyTrimPath(this.pathCopy, trimStart > length ? (trimStart - length) / segmentLength : 0.0f, endValue, 0.0f);
                                canvas.drawPath(this.pathCopy, this.strokePaint);
                            } else {
                                float segmentEnd = currentLength + segmentLength;
                                // Paths that lie wholly before trimStart or wholly after min are
                                // skipped.
                                if (!(segmentEnd < trimStart) && !(currentLength > min)) {
                                    if (segmentEnd <= min && trimStart < currentLength) {
                                        // Paths that lie fully inside the trim are drawn whole.
                                        canvas.drawPath(this.pathCopy, this.strokePaint);
                                    } else {
                                        // Partial overlap is converted to fractions of this path.
                                        // For example, a path of length 100 at position 0 with
                                        // trimStart 25 and min 75 is trimmed from 0.25 to 0.75.
                                        PathUtils.applyTrimPath(this.pathCopy, trimStart < currentLength ? 0.0f : (trimStart - currentLength) / segmentLength, min > segmentEnd ? 1.0f : (min - currentLength) / segmentLength, 0.0f);
                                        canvas.drawPath(this.pathCopy, this.strokePaint);
                                    }
                                }
                            }
                            // currentLength is where the next path begins along the combined
                            // length.
                            currentLength += segmentLength;
                        }
                    }
                } else {
                    this.path.reset();
                    for (int index = group.paths.size() - 1; index >= 0; index--) {
                        this.path.addPath(((PathContent) group.paths.get(index)).getPath());
                    }
                    // A group without a trim is drawn as one combined path.
                    canvas.drawPath(this.path, this.strokePaint);
                }
            }
            canvas.restore();
        }
    }
}
