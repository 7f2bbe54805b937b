// Replaces Compose's ProgressBarRangeInfo: a progress bar's current value, its range and steps; INDETERMINATE is a bar with no known progress.
package unnamed;

public final class ProgressRangeInfo {
    public static final ProgressRangeInfo INDETERMINATE = new ProgressRangeInfo(0.0f, 0.0f, 0.0f, 0);

    public final float current;
    public final float start;
    public final float end;
    public final int steps;

    public ProgressRangeInfo(float current, float start, float end, int steps) {
        this.current = current;
        this.start = start;
        this.end = end;
        this.steps = steps;
    }
}
