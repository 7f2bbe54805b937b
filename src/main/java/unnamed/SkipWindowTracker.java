/*
 * Tracks, from position updates, whether playback has entered and then passed a skip window.
 * onPositionChanged sets skipStarted once the position reaches the window start. It sets skipEnded
 * once the position reaches the end the markers give for the player's duration, and neither flag
 * is cleared here. The phase states start at NONE and the elapsed timer at 0, and they are only
 * read here.
 */
package unnamed;

public final class SkipWindowTracker {

    public boolean skipEnded;

    public boolean skipStarted;

    public SkipMarkers skipWindow;

    public final BooleanState phaseFlow = Colors.mutableStateOf(SkipPhase.NONE);

    public final BooleanState phaseState = Colors.mutableStateOf(SkipPhase.NONE);

    public final LongState elapsedTimer = new LongState(0L);

    public final PlaybackController player;

    public SkipWindowTracker(PlaybackController player, SkipMarkers skipMarkers) {
        this.player = player;
        this.skipWindow = skipMarkers;
    }

    public final SkipPhase getPhase() {
        return (SkipPhase) phaseState.getValue();
    }

    public final long getElapsedMillis() {
        return elapsedTimer.getValue();
    }

    public final void onPositionChanged(long positionMs) {
        // Zero or negative positions are ignored, so no flag changes at position 0.
        if (positionMs <= 0) {
            return;
        }
        SkipMarkers skipMarkers = skipWindow;
        Long start = skipMarkers != null ? skipMarkers.start : null;
        Long end = skipMarkers != null ? skipMarkers.end : null;

        if (skipMarkers != null) {
            if (end != null && end > 0) {
                // A missing or negative start counts as 0; a start at or past the end counts as 0 too
                long startMs;
                if (start == null || start < 0) {
                    startMs = 0L;
                } else {
                    startMs = start;
                }

                // Example: start 30000, end 90000 and position 45000 set skipStarted. A start of
                // 95000 counts as 0, so any positive position sets it.
                if (positionMs >= (startMs >= end ? 0L : startMs)) {
                    skipStarted = true;
                }
            }

            // skipEnded uses the end from getEndFor for the duration, not the raw end, and is
            // checked even when the raw end is null.
            Long endForDuration = skipMarkers.getEndFor(player.getDuration());

            if (endForDuration != null && endForDuration > 0 && positionMs >= endForDuration) {
                skipEnded = true;
            }
        }
    }
}
