/*
 * Wraps a MediaTimeline and changes the periods it returns. If the period's window is live, the
 * period is set again from its own fields with a final true argument; otherwise it is marked as a
 * placeholder.
 */
package unnamed;

public final class PlaceholderSkippingTimeline extends TimelineWrapper {
    public final TimelineWindow window;

    public PlaceholderSkippingTimeline(MediaTimeline timeline) {
        super(timeline);
        this.window = new TimelineWindow();
    }

    @Override
    public final TimelinePeriod getPeriod(int windowIndex, TimelinePeriod period, boolean setIds) {
        MediaTimeline timeline = this.timeline;
        TimelinePeriod result = timeline.getPeriod(windowIndex, period, setIds);
        // window is reused for this lookup, with 0 as the last argument to getWindow.
        if (timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            Object id = period.id;
            Object uid = period.uid;
            int periodWindowIndex = period.windowIndex;
            long durationUs = period.durationUs;
            long positionInWindowUs = period.positionInWindowUs;
            TimeOffset offset = TimeOffset.NONE;
            result.set(id, uid, periodWindowIndex, durationUs, positionInWindowUs, true);
        } else {
            // Any window that isn't live gets a placeholder period.
            result.isPlaceholder = true;
        }
        return result;
    }
}
