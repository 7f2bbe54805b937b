package unnamed;

public final class MinimumTracker
{
    public TrackerDelegate delegate;
    public Timestamp minimum;
    
    // Holds the smaller timestamp while the delegate runs, then restores the previous one.
    public final void trackMinimum(final Track track, final TimeSource timeSource) {
        final Timestamp time = timeSource.getTime();
        final Timestamp minimum = this.minimum;
        // The delegate sees the earlier of the new time and the previous one.
        this.minimum = ((time.compareTo(minimum) < 0) ? time : minimum);
        this.delegate.track(track, timeSource);
        // After the delegate returns, the previous minimum is back.
        this.minimum = minimum;
    }
}
