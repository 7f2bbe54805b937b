package unnamed;

public final class MinimumTracker
{
    public TrackerDelegate delegate;
    public Timestamp minimum;
    
    // Holds the smaller timestamp while the delegate runs, then adopts the new one.
    public final void trackMinimum(final Track track, final TimeSource timeSource) {
        final Timestamp time = timeSource.getTime();
        final Timestamp minimum = this.minimum;
        // The delegate sees the earlier of the new time and the previous one.
        this.minimum = ((time.compareTo(minimum) < 0) ? time : minimum);
        this.delegate.track(track, timeSource);
        // After the delegate returns, the new time replaces the minimum even if it is later.
        this.minimum = time;
    }
}
