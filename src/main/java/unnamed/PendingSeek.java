/*
 * Deferred task that applies a pending seek on the player only if it still matches the state
 * captured when the task was created.
 */
package unnamed;

import kotlin.Unit;

public final class PendingSeek implements Task {
    public final MpvPlayerCore player;
    public final long position;
    public final long generation;
    public final long token;

    public PendingSeek(MpvPlayerCore player, long position, long generation, long token) {
        this.player = player;
        this.position = position;
        this.generation = generation;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        MpvPlayerCore player = this.player;
        long position = this.position;
        long generation = this.generation;
        long token = this.token;
        Unit unit = Unit.INSTANCE;
        PositionSnapshot pending = player.pendingSeek;
        // Any mismatch in position or generation, or a newer request generation, makes this a
        // stale task that does nothing.
        if (pending != null && pending.position == position && pending.generation == generation && generation == player.requestGeneration.get()) {
            // The seek is issued only when the captured token still equals player.cacheUntilMs.
            if (player.seekRequested && token == player.cacheUntilMs) {
                player.seekRequested = false;
                player.seekToMs(pending.positionMs);
            }
            // The target position is published into positionMs and playbackState only once media
            // is loaded and not loading.
            if (player.seekPending && player.mediaLoaded && !player.playbackState.isLoading) {
                player.seekPending = false;
                player.positionMs = pending.positionMs;
                player.playbackState = PlaybackState.copy(player.playbackState, false, false, false, false, false, null, null, pending.positionMs, 0L, 0L, false, 0L, 0L, 0L, 0L, true, 65279);
            }
        }
        return unit;
    }
}
