/*
 * Maps a play time in microseconds to an eased value between start and end. The time is shifted
 * back by the delay, clamped to the range from zero to the duration, turned into a fraction,
 * passed through the easing function, and used to interpolate between the two ends. Velocity is
 * estimated from the positions one second apart, and the total duration is the delay plus the
 * easing length.
 */
package unnamed;

/**
 * Eases a value from start to end over the given duration, after the given delay.
 */
public final class ProgressCurve implements FloatCurveSpec {
    public final int durationSeconds;
    public final EasingFunction curve;
    public final long durationUs;
    public final long startUs;

    public ProgressCurve(int durationSeconds, int startSeconds, EasingFunction curve) {
        this.durationSeconds = durationSeconds;
        this.curve = curve;
        // Casting to long before multiplying keeps large second counts from overflowing int. For
        // example, 3 seconds becomes 3,000,000 microseconds.
        durationUs = (long)durationSeconds * 1_000_000;
        startUs = (long)startSeconds * 1_000_000;
    }

    @Override
    public final float getVelocity(long playTimeUs, float start, float end, float velocity) {
        long currentTimeUs = playTimeUs - startUs;
        if (currentTimeUs < 0) {
            currentTimeUs = 0;
        }
        if (currentTimeUs > durationUs) {
            currentTimeUs = durationUs;
        }
        // At or before the start of the easing, the incoming velocity is returned unchanged.
        if(currentTimeUs == 0)
            return velocity;
        // The earlier sample is taken one second back and is clamped to the start by getPosition.
        // With linear easing over 2 s from 0 to 10, at 1.5 s the positions are 2.5 and 7.5, giving
        // (7.5 - 2.5) * 1000 = 5000.
        float startPos = getPosition(startUs + currentTimeUs - 1_000_000, start, end, velocity);
        float endPos = getPosition(startUs + currentTimeUs, start, end, velocity);
        return (endPos - startPos) * (1_000);
    }
    @Override
    public final long getDuration(float start, float end, float velocity) {
        return startUs + durationUs;
    }
    @Override
    public final float getPosition(long playTimeUs, float start, float end, float velocity) {
        long currentTimeUs = playTimeUs - startUs;
        if (currentTimeUs < 0) {
            currentTimeUs = 0;
        }
        if (currentTimeUs > durationUs) {
            currentTimeUs = durationUs;
        }
        // A zero duration uses a fraction of 1, which avoids dividing by zero and lands directly
        // on end.
        float progressFraction = durationSeconds == 0 ? 1.0f : ((float) currentTimeUs / (float) durationUs);
        float t = curve.transform(progressFraction);
        // Linear interpolation: t = 0 gives start and t = 1 gives end. For example, start 0, end
        // 10 and t 0.25 give 2.5.
        return (end * t) + (start * (1 - t));
    }
}
