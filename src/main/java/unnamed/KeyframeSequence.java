/*
 * Tracks which keyframe of a non-empty ordered list covers a given progress value, moving the
 * current keyframe only when progress leaves its range, and remembers the last keyframe and
 * progress checked so a repeated query can be recognised.
 */
package unnamed;

import java.util.List;

public final class KeyframeSequence implements Keyframes {
    public final List keyframes;
    public Keyframe lastKeyframe = null;
    public float lastProgress = -1.0f;
    public Keyframe currentKeyframe;

    public KeyframeSequence(List keyframes) {
        this.keyframes = keyframes;
        // currentKeyframe is still null at this point, so no keyframe is skipped in this first
        // search.
        currentKeyframe = findKeyframe(0.0f);
    }

    public final Keyframe findKeyframe(float progress) {
        Keyframe last = (Keyframe) this.keyframes.get(this.keyframes.size() - 1);
        if (progress >= last.getStartProgress()) {
            return last;
        } else {
            // Scans backward from the second-to-last keyframe to index 1, skipping the current
            // one; with ranges [0,0.5), [0.5,0.8), [0.8,1], progress 0.6 returns the middle
            // keyframe, and a value below every range falls back to the first.
            for (int i = this.keyframes.size() - 2; i >= 1; i--) {
                Keyframe keyframe = (Keyframe) this.keyframes.get(i);
                if (this.currentKeyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                    return keyframe;
                }
            }

            return (Keyframe) this.keyframes.get(0);
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        return currentKeyframe;
    }

    @Override
    public float getStartProgress() {
        return ((Keyframe) keyframes.get(0)).getStartProgress();
    }

    @Override
    public float getEndProgress() {
        return ((Keyframe) keyframes.get(keyframes.size() - 1)).getEndProgress();
    }

    @Override
    public boolean advanceTo(float progress) {
        // Progress inside the current range keeps the keyframe and reports a change only for a
        // non-static one.
        if (!(progress >= this.currentKeyframe.getStartProgress()) || !(progress < this.currentKeyframe.getEndProgress())) {
            this.currentKeyframe = this.findKeyframe(progress);
            return true;
        } else {
            return !this.currentKeyframe.isStatic();
        }
    }

    @Override
    public boolean isCachedProgress(float progress) {
        // The initial lastProgress of -1 makes the first call with any other progress record it
        // and return false.
        if (lastKeyframe == currentKeyframe && lastProgress == progress) {
            return true;
        } else {
            lastKeyframe = currentKeyframe;
            lastProgress = progress;
            return false;
        }
    }
}
