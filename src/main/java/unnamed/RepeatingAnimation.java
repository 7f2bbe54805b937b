/*
 * Wraps a timed animation spec so it repeats without end, rejecting specs that take no time: a
 * tween with zero duration and zero delay, or a keyframe spec with zero duration. vectorize wraps
 * the inner spec's vectorized form in InfiniteVectorizedSpec. Equality depends only on the wrapped
 * spec.
 */
package unnamed;

public final class RepeatingAnimation implements AnimationSpecSource {
    public final TimedAnimation animation;

    public RepeatingAnimation(TimedAnimation spec) {
        this.animation = spec;
        boolean zeroDuration = false;
        if (spec instanceof TweenAnimation) {
            TweenAnimation tween = (TweenAnimation) spec;
            // A tween with duration 0 but delay 100 is accepted; keyframe specs are checked on
            // duration alone.
            if (tween.durationMillis == 0 && tween.delayMillis == 0) {
                zeroDuration = true;
            }
        } else if (spec instanceof KeyframeAnimation) {
            zeroDuration = ((KeyframeAnimation) spec).config.durationMillis == 0;
        }
        if (zeroDuration) {
            Checks.fail("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
    }

    @Override
    public final VectorizedSpec vectorize(ValueConverter converter) {
        return new InfiniteVectorizedSpec(this.animation.vectorize(converter));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RepeatingAnimation)) {
            return false;
        }
        return ((RepeatingAnimation) obj).animation.equals(this.animation);
    }

    @Override
    public final int hashCode() {
        RestartReverseMode restartReverseMode = RestartReverseMode.Restart;
        // Restart mode and a zero offset are fixed constants, so the hash varies only with the
        // wrapped spec, in line with equals.
        return Long.hashCode(0L) + (restartReverseMode.hashCode() + this.animation.hashCode() * 31) * 31;
    }
}
