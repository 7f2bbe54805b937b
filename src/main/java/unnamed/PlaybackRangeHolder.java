package unnamed;

/** Holds the player screen's progress: the position and buffered range it shows. */
public final class PlaybackRangeHolder {
    public final BooleanState rangeState;

    public PlaybackRangeHolder(ProgressState initial) {
        this.rangeState = new BooleanState(initial);
    }
}
