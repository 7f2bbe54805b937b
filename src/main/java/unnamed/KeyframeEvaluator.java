/*
 * Turns a keyframe and a progress value into an animated value of the type chosen by kind:
 * gradients for 0, points for 1 and scale pairs for 2. Each instance owns a single accumulator
 * that evaluate overwrites and returns, so a value returned earlier changes on the next call. Only
 * points use separate x and y progress through evaluatePerAxis; the other kinds defer to the base
 * class there.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends KeyframeAnimationBase {
    public final int kind;
    public final Object accumulator;

    public KeyframeEvaluator(int kind, List list) {
        super(list);
        this.kind = kind;
        // Kind 1 gets a PointF, kind 2 gets a ScalePair starting at 1, 1, and any other kind gets
        // a gradient sized from the keyframes.
        switch (kind) {
            case 1:
                this.accumulator = new PointF();
                return;
            case 2:
                this.accumulator = new ScalePair(1.0f, 1.0f);
                return;
            default: {
                // The arrays take the largest color count among non-null start values; for
                // example, keyframes with 3 and 5 colors give arrays of 5, so any of them fits.
                int numColors = 0;
                for (int i = 0; i < list.size(); i++) {
                    AnimKeyframe keyframe = (AnimKeyframe)list.get(i);
                    GradientData gradientColor = (GradientData)keyframe.startValue;
                    if (gradientColor != null) {
                        numColors = Math.max(numColors, gradientColor.colors.length);
                    }
                }
                this.accumulator = new GradientData(new float[numColors], new int[numColors]);
                return;
            }
        }
    }

    @Override
    public final Object evaluate(AnimKeyframe keyframe, float interpolatedKeyframeProgress) {
        int kind = this.kind;
        Object accumulator = this.accumulator;
        switch (kind) {
            case 0: {
                GradientData gradientColor = (GradientData)accumulator;
                GradientData gradientColor1 = (GradientData)keyframe.startValue;
                GradientData gradientColor2 = (GradientData)keyframe.endValue;
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                // Equal endpoints, or progress at or below 0, copy the start gradient; progress at
                // or above 1 copies the end gradient.
                if (gradientColor1.equals(gradientColor2)) {
                    gradientColor.copyFrom(gradientColor1);
                } else if (interpolatedKeyframeProgress <= 0.0f) {
                    gradientColor.copyFrom(gradientColor1);
                } else if (interpolatedKeyframeProgress >= 1.0f) {
                    gradientColor.copyFrom(gradientColor2);
                } else {
                    int[] startColors = gradientColor1.colors;
                    int[] endColors = gradientColor2.colors;
                    // Different stop counts cannot be paired index by index, so a warning is
                    // logged and null is returned.
                    if (startColors.length != endColors.length) {
                        StringBuilder builder = new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                                .append(startColors.length).append(" vs ");
                        Checks.warning(StringHelpers.appendTail(endColors.length, ")", builder));
                        return null;
                    }
                    // Each stop's position is lerped, and its color is blended by
                    // DefaultDispatcher.evaluateColor, at the same progress.
                    for (int index = 0; index < startColors.length; index++) {
                        positions[index] = MathUtils.lerp(gradientColor1.positions[index], gradientColor2.positions[index], interpolatedKeyframeProgress);
                        colors[index] = DefaultDispatcher.evaluateColor(interpolatedKeyframeProgress, startColors[index], endColors[index]);
                    }

                    // Slots past this keyframe's stop count repeat its last stop. For example,
                    // arrays of 5 with a 3-stop gradient copy index 2 into indices 3 and 4.
                    for (int index = startColors.length; index < positions.length; index++) {
                        positions[index] = positions[startColors.length - 1];
                        colors[index] = colors[startColors.length - 1];
                    }
                }

                return gradientColor;
            }
            case 1:
                // A plain evaluate uses the same progress for x and y.
                return this.interpolatePoint(keyframe, interpolatedKeyframeProgress, interpolatedKeyframeProgress);
            default:
                ScalePair value = (ScalePair)accumulator;
                // The two scale axes are lerped separately; a missing start or end value is
                // reported through CoroutineErrors.illegalState.
                if (keyframe.startValue != null && keyframe.endValue != null) {
                    ScalePair startValue = (ScalePair)keyframe.startValue;
                    ScalePair endValue = (ScalePair)keyframe.endValue;
                    float x = MathUtils.lerp(startValue.scaleX, endValue.scaleX, interpolatedKeyframeProgress);
                    float y = MathUtils.lerp(startValue.scaleY, endValue.scaleY, interpolatedKeyframeProgress);
                    value.scaleX = x;
                    value.scaleY = y;
                    return value;
                }
                CoroutineErrors.illegalState("Missing values for keyframe.");
                return null;
        }
    }

    @Override
    public Object evaluatePerAxis(AnimKeyframe keyframe, float progress, float startProgress, float endProgress) {
        switch (this.kind) {
            case 1:
                return this.interpolatePoint(keyframe, startProgress, endProgress);
            default:
                return super.evaluatePerAxis(keyframe, progress, startProgress, endProgress);
        }
    }

    public PointF interpolatePoint(AnimKeyframe keyframe, float startProgress, float endProgress) {
        PointF result = (PointF)this.accumulator;
        if (keyframe.startValue != null && keyframe.endValue != null) {
            PointF startPoint = (PointF)keyframe.startValue;
            PointF endPoint = (PointF)keyframe.endValue;
            // x uses startProgress and y uses endProgress, each computed by FloatOps.interpolate
            // from the start and end coordinates.
            float x = FloatOps.interpolate(endPoint.x, startPoint.x, startProgress, startPoint.x);
            float y = FloatOps.interpolate(endPoint.y, startPoint.y, endProgress, startPoint.y);
            result.set(x, y);
            return result;
        } else {
            CoroutineErrors.illegalState("Missing values for keyframe.");
            return null;
        }
    }
}
