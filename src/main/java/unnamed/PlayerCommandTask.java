/*
 * Runs one of three deferred actions chosen by kind: 0 removes a key from a saved-state registry,
 * 1 applies an mpv property change to MpvPlayerCore, and any other kind toggles play or pause. The
 * receiver, argument and flag fields are reinterpreted per kind, so their runtime types must match
 * the kind or the casts in invoke fail. Each branch returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import kotlin.Unit;

public final class PlayerCommandTask implements Task {
    /**
     * 0 and 1 select their own branches; every other value falls to the play/pause toggle.
     */
    public final int kind;

    public final boolean flag;

    public final Object receiver;

    public final Object argument;

    /**
     * Fixes kind 1, so the receiver is the player, the argument the mpv property name and the flag
     * its new boolean value.
     */
    public PlayerCommandTask(MpvPlayerCore player, String property, boolean value) {
        this.kind = 1;
        this.receiver = player;
        this.argument = property;
        this.flag = value;
    }

    public PlayerCommandTask(int kind, Object receiver, Object argument, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean removeEntry = this.flag;
                MultiRoleWrapper wrapper = (MultiRoleWrapper) this.receiver;
                String key = (String) this.argument;
                if (removeEntry) {
                    SavedStateStore registry = (SavedStateStore) wrapper.primary;
                    // The map is changed only while holding the registry's lock, so other code
                    // locking it never sees a removal halfway through; with the flag false nothing
                    // is removed.
                    synchronized (registry.lock) {
                        ((LinkedHashMap) registry.providers).remove(key);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                MpvPlayerCore mpvPlayerCore = (MpvPlayerCore) this.receiver;
                String property = (String) this.argument;
                boolean value = this.flag;
                Unit unit = Unit.INSTANCE;
                // Once the player is disposed, late property callbacks are dropped without
                // touching state or emitting events.
                if (mpvPlayerCore.disposed.get()) {
                    return unit;
                }
                switch (property) {
                    case "pause":
                        // mpv's pause value is the inverse of playing, so pause=true emits
                        // PlayingChanged(false).
                        boolean playing = !value;
                        PlaybackState playerState = mpvPlayerCore.playbackState;
                        // The first boolean of the copy is false when paused and true when
                        // resumed; the two calls also pass different trailing masks.
                        mpvPlayerCore.playbackState = value ? PlaybackState.copy(playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131069) : PlaybackState.copy(playerState, true, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131053);
                        mpvPlayerCore.emitState(new PlayingChanged(playing));
                        mpvPlayerCore.updateRefreshRate();
                        return unit;
                    // lastPosition holds the elapsed-realtime start of an open cache stall, with 0
                    // meaning none open.
                    case "paused-for-cache":
                        mpvPlayerCore.pausedForCache = value;
                        mpvPlayerCore.updateBuffering();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long pauseStart = mpvPlayerCore.lastPosition;
                        if (value) {
                            // A repeated true while a stall is open neither restarts its timer nor
                            // counts it again in pendingFrameCount.
                            if (pauseStart == 0) {
                                mpvPlayerCore.pendingFrameCount++;
                                mpvPlayerCore.lastPosition = elapsedRealtime;
                            }
                        } else if (pauseStart > 0) {
                            // Closing a stall adds its length to lastPreloadTime; a stall from
                            // 10,000 to 12,500 ms adds 2,500.
                            mpvPlayerCore.lastPreloadTime = (elapsedRealtime - pauseStart) + mpvPlayerCore.lastPreloadTime;
                            mpvPlayerCore.lastPosition = 0L;
                        }
                        return unit;
                    case "seeking":
                        // At most one seek task is pending: any earlier one is cancelled before a
                        // new RefreshRateTask is posted to run 800 ms later.
                        if (value) {
                            Handler handler = mpvPlayerCore.mainHandler;
                            RefreshRateTask currentTask = mpvPlayerCore.renderState;
                            if (currentTask != null) {
                                handler.removeCallbacks(currentTask);
                            }
                            RefreshRateTask seekTask = new RefreshRateTask(16, mpvPlayerCore);
                            mpvPlayerCore.renderState = seekTask;
                            handler.postDelayed(seekTask, 800L);
                            return unit;
                        }
                        // When seeking ends, the pending task is cancelled and cleared, and
                        // buffering is reset with updateBuffering called only if it was set.
                        RefreshRateTask staleTask = mpvPlayerCore.renderState;
                        if (staleTask != null) {
                            mpvPlayerCore.mainHandler.removeCallbacks(staleTask);
                        }
                        mpvPlayerCore.renderState = null;
                        if (mpvPlayerCore.buffering) {
                            mpvPlayerCore.buffering = false;
                            mpvPlayerCore.updateBuffering();
                        }
                        return unit;
                    case "eof-reached":
                        long duration = mpvPlayerCore.lastBufferedPosition;
                        // eof before 95% of the duration is treated as a failed stream
                        if (value && !mpvPlayerCore.playbackState.isEnded && duration > 0 && mpvPlayerCore.positionMs < (95 * duration) / 100) {
                            mpvPlayerCore.playbackState = PlaybackState.copy(mpvPlayerCore.playbackState, false, false, false, false, true, "Playback stopped before the end of the media", null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130973);
                            StringBuilder sb = new StringBuilder("premature eof positionMs=");
                            sb.append(mpvPlayerCore.positionMs);
                            sb.append(" durationMs=");
                            sb.append(duration);
                            MpvPlayerCore.logEvent(mpvPlayerCore, "ERROR", sb.toString());
                            mpvPlayerCore.emitState(new PlaybackError(ErrorKind.NETWORK, "Playback stopped before the end of the media", null));
                        } else if (!value || mpvPlayerCore.playbackState.isEnded) {
                            if (mpvPlayerCore.playbackState.isEnded) {
                                mpvPlayerCore.playbackState = PlaybackState.copy(mpvPlayerCore.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131055);
                            }
                            mpvPlayerCore.updateRefreshRate();
                            return unit;
                        } else {
                            mpvPlayerCore.playbackState = PlaybackState.copy(mpvPlayerCore.playbackState, false, false, false, true, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131053);
                            ((CacheContext) mpvPlayerCore.subtitleSettingsLazy.getValue()).markFinished(mpvPlayerCore.currentMedia);
                            mpvPlayerCore.emitState(PlaybackCompleted.INSTANCE);
                        }
                        // Reached after both the premature-error and completion paths, so the
                        // refresh rate is updated after either event.
                        mpvPlayerCore.updateRefreshRate();
                        return unit;
                    default:
                        return unit;
                }
            default:
                boolean skipToggle = this.flag;
                PlaybackController playbackController = (PlaybackController) this.receiver;
                BooleanState booleanState = (BooleanState) this.argument;
                // A true flag skips the toggle entirely; otherwise a playing snapshot pauses and
                // any other snapshot calls prepare.
                if (!skipToggle) {
                    if (((PlayerUiSnapshot) booleanState.getValue()).isPlaying) {
                        playbackController.pause();
                    } else {
                        playbackController.prepare();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
