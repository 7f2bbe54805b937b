/*
 * Tracks a player's position, duration and readiness and publishes them as immutable
 * PlaybackSyncState values on a state flow that observers read through stateView. Each checkState
 * call compares fresh player readings with the cached ones. It then starts a new generation, bumps
 * the sequence within the current generation through updateState, or emits nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlaybackStateTracker {
    /**
     * Shared by all trackers, so each new generation gets a number that no other tracker has
     * handed out.
     */
    public static final AtomicLong idCounter = new AtomicLong();
    public boolean wasActive;
    public final PlaybackController session;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateView;
    public long lastPosition;
    public long lastDuration;

    public PlaybackStateTracker(PlaybackController playbackController) {
        this.session = playbackController;
        this.stateFlow = StateFlowKt.MutableStateFlow(new PlaybackSyncState(idCounter.incrementAndGet(), false, 0L));
        this.stateView = FlowKt.asStateFlow(this.stateFlow);
        this.lastPosition = playbackController.getPosition();
        this.lastDuration = playbackController.getDuration();
    }

    /**
     * Keeps the current generation and only advances the sequence, so generation 7 with sequence 3
     * becomes generation 7 with sequence 4 and the given ready flag.
     */
    public final void updateState(boolean ready) {
        MutableStateFlow stateFlow = this.stateFlow;
        PlaybackSyncState current = (PlaybackSyncState) stateFlow.getValue();
        long sequence = ((PlaybackSyncState) stateFlow.getValue()).sequence + 1L;
        long id = current.generation;
        stateFlow.setValue(new PlaybackSyncState(id, ready, sequence));
    }

    public final void checkState() {
        PlaybackController playerState = this.session;
        boolean didComplete = this.wasActive && playerState.isReady() && playerState.isActive() && !playerState.isBuffering();
        long position = playerState.getPosition();
        boolean positionChanged = position != this.lastPosition;
        long duration = playerState.getDuration();
        boolean durationChanged = duration != this.lastDuration;
        // The caches are refreshed before anything is emitted, so the next call compares against
        // these readings.
        this.lastPosition = position;
        this.lastDuration = duration;

        MutableStateFlow stateFlow = this.stateFlow;
        // A position jump always starts a new generation, whatever the readiness.
        if (positionChanged) {
            stateFlow.setValue(new PlaybackSyncState(idCounter.incrementAndGet(), didComplete, 1L + ((PlaybackSyncState) stateFlow.getValue()).sequence));
            return;
        }
        // With the position unchanged, a value is emitted only when readiness flips, or when it
        // stays true and the duration changed. For example, ready going from false to true at the
        // same position calls updateState.
        if (didComplete == ((PlaybackSyncState) stateFlow.getValue()).ready && (!didComplete || !durationChanged)) {
            return;
        }
        updateState(didComplete);
    }
}
