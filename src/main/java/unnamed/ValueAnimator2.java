/*
 * Keyframe-driven animation value. setProgress clamps progress into the keyframe range, advances
 * the keyframe source and notifies listeners when the source reports a change; getValue then turns
 * the current keyframe and its eased progress into a value through the subclass's getValueAt, or
 * getSplitValue when the keyframe has separate x and y interpolators. minValue and maxValue use -1
 * to mean not yet resolved and are filled lazily from the source.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueAnimator2 {
    public final ArrayList<UpdateListener> listeners = new ArrayList<>(1);
    public final KeyframeSource keyframes;
    public float maxValue;
    public float minValue;
    public float progress;
    public boolean frozen = false;
    public Object cachedValue = null;

    public ValueAnimator2(List<? extends AnimationKeyframe> list) {
        KeyframeSource of;
        // The source type is fixed here by list size: empty, exactly one keyframe, or several.
        if (list.isEmpty()) {
            of = new EmptyKeyframeSource(5);
        } else {
            of = list.size() == 1 ? new SingleKeyframeSequence(list) : new KeyframeSequence(list);
        }
        this.keyframes = of;
        this.progress = 0.0f;
        this.minValue = -1.0f;
        this.maxValue = -1.0f;
    }

    public final void addListener(UpdateListener updateListener) {
        this.listeners.add(updateListener);
    }

    public final float getInterpolatedProgress() {
        AnimationKeyframe currentKeyframe = this.keyframes.getCurrentKeyframe();
        // A missing or static keyframe, or one without an interpolator, yields 0.
        if (currentKeyframe == null || currentKeyframe.isStatic()) {
            return 0.0f;
        }
        TimeInterpolator interpolator = currentKeyframe.interpolator;
        if (interpolator == null) {
            return 0.0f;
        }
        return interpolator.getInterpolation(getLinearProgress());
    }

    public final float getLinearProgress() {
        if (this.frozen) {
            return 0.0f;
        }
        AnimationKeyframe currentKeyframe = this.keyframes.getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Maps global progress into the keyframe's own 0 to 1 span: progress 0.5 in a keyframe
        // spanning 0.25 to 0.75 gives (0.5 - 0.25) / 0.5 = 0.5. Frozen animations always report 0.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        KeyframeSource keyframeSource = this.keyframes;
        // The cached value is reused when the source says this progress was already evaluated,
        // unless split dimensions are on.
        if (keyframeSource.isCachedProgress(linearProgress) && !isSplitDimensions()) {
            return this.cachedValue;
        }
        AnimationKeyframe currentKeyframe = keyframeSource.getCurrentKeyframe();
        TimeInterpolator interpolator = currentKeyframe.xInterpolator;
        TimeInterpolator interpolator2 = currentKeyframe.yInterpolator;
        // Split evaluation needs both x and y interpolators, each applied to the linear progress;
        // otherwise the single interpolated progress is used.
        Object valueAt = (interpolator == null || interpolator2 == null)
                ? getValueAt(currentKeyframe, getInterpolatedProgress())
                : getSplitValue(currentKeyframe, linearProgress, interpolator.getInterpolation(linearProgress), interpolator2.getInterpolation(linearProgress));
        this.cachedValue = valueAt;
        return valueAt;
    }

    public abstract Object getValueAt(AnimationKeyframe keyframe, float f);

    public Object getSplitValue(AnimationKeyframe keyframe, float f, float f2, float f3) {
        // getValue calls this whenever the current keyframe has both x and y interpolators, so
        // subclasses animating such keyframes must override it.
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void setProgress(float f) {
        KeyframeSource keyframeSource = this.keyframes;
        // An empty source ignores every progress change, leaving progress at 0.
        if (keyframeSource.isEmpty()) {
            return;
        }
        float f2 = this.minValue;
        if (f2 == -1.0f) {
            f2 = keyframeSource.getStartProgress();
            this.minValue = f2;
        }
        // Clamps low values: with a start of 0.2, setProgress(0.1) stores 0.2. The upper bound is
        // resolved and checked only when the value is not below the lower one.
        if (f < f2) {
            if (f2 == -1.0f) {
                f = keyframeSource.getStartProgress();
                this.minValue = f;
            } else {
                f = f2;
            }
        } else {
            f2 = this.maxValue;
            if (f2 == -1.0f) {
                f2 = keyframeSource.getEndProgress();
                this.maxValue = f2;
            }
            if (f > f2) {
                if (f2 == -1.0f) {
                    f = keyframeSource.getEndProgress();
                    this.maxValue = f;
                } else {
                    f = f2;
                }
            }
        }
        // Setting the same progress again does nothing; listeners fire only when advanceTo reports
        // that the source changed.
        if (f != this.progress) {
            this.progress = f;
            if (keyframeSource.advanceTo(f)) {
                for (int i = 0; i < this.listeners.size(); i++) {
                    this.listeners.get(i).onUpdate();
                }
            }
        }
    }

    public boolean isSplitDimensions() {
        return false;
    }
}
