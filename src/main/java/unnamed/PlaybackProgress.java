package unnamed;

/**
 * The phase of a playback report. PlaybackReporter switches on the ordinal: START, PROGRESS, STOP.
 */
public enum PlaybackProgress {
    START,
    PROGRESS,
    STOP
}
