/*
 * Wraps another timeline and returns its periods and windows unchanged except that each one is
 * flagged as a placeholder. Both overrides let the wrapped timeline fill the passed-in object
 * first and then set the flag on it.
 */
package unnamed;

public final class PlaceholderTimeline extends TimelineWrapper {
    public PlaceholderTimeline(ya6 timeline) {
        super(timeline);
    }

    @Override // unnamed.TimelineWrapper
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        // The flag is set after super fills the object, so whatever isPlaceholder value the
        // wrapped timeline wrote is always overwritten with true.
        super.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override // unnamed.TimelineWrapper
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }
}
