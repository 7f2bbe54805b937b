// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller: the ramp-up and ramp-down of an auto-scroll.
package unnamed;

public final class ClampedScroller {
    public long rampStartTime = Long.MIN_VALUE;
    public long rampStopTime = -1L;
    public long lastDeltaTime;
    public float rampStopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float scrollSpeed;

    /** 0 to 0.5 while ramping up, then up to 1 while ramping down after the stop time. */
    public float rampValueAt(long now) {
        if (now < rampStartTime) {
            return 0.0f;
        }
        if (rampStopTime < 0 || now < rampStopTime) {
            return clamp((now - rampStartTime) / (float) rampUpDuration) * 0.5f;
        }
        return (1.0f - rampStopValue) + rampStopValue * clamp((now - rampStopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
