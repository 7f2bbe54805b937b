package unnamed;

import android.os.SystemClock;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;

/**
 * Runs one of three jobs picked by kind: 0 applies a player status change (arg1 new flags, arg2
 * previous flags), 1 updates a NativeSubtitlePresenter, any other kind stores both ints in a
 * StateContainer snapshot.
 */
public final class MediaEventTask implements Runnable {
    public final int kind;

    public final Object target;

    public final int arg1;

    public final int arg2;

    public MediaEventTask(Object target, int arg1, int arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int flags = this.arg1;
        int previous = this.arg2;
        switch (kind) {
            case 0: {
                MdkPlayerCore core = (MdkPlayerCore) this.target;
                // Tasks that arrive after disposal return before touching any field.
                if (core.disposed.get()) return;
                core.mediaStatus = flags;
                // Bit 128 going from set to clear lifts a seek block, and the pending seek is
                // posted again.
                if ((previous & 128) != 0 && (flags & 128) == 0 && core.seeksOnHold) {
                    core.seeksOnHold = false;
                    core.playbackHandler.post(() -> { if (core.bridge != null) core.performPendingSeek(core.bridge); });
                }
                // Each block below runs only when flagRaised reports its bit clear in previous
                // and set in flags.
                if (MdkPlayerCore.flagRaised(previous, flags, 4)) {
                    core.mediaLoaded = true;
                    // The new media is loaded: an End from now on is its own, no stale one.
                    core.replacingMedia = false;
                    MdkBridge bridge = core.bridge;
                    // The logged duration is 0 when there is no bridge.
                    core.logToMdk("INFO", "media loaded durationMs=" + (bridge != null ? bridge.duration() : 0L));
                    core.updateDuration();
                    MdkBridge bridge2 = core.bridge;
                    if (bridge2 != null) {
                        bridge2.setProperty("subtitle", "1");
                    }
                    core.parseMediaInfo();
                }
                if (MdkPlayerCore.flagRaised(previous, flags, 16)) {
                    core.playbackState = PlaybackState.copy(core.playbackState, false, true, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131067);
                    core.logToMdk("INFO", "buffering start");
                    core.emitEvent(new BufferingChanged(true));
                    // stallStartMs of 0 means the current seek is not being timed yet, so only the
                    // first buffering start during a seek records a time.
                    if (core.stallTracking && core.stallStartMs == 0) {
                        core.stallCount++;
                        core.stallStartMs = SystemClock.elapsedRealtime();
                    }
                }
                if (MdkPlayerCore.flagRaised(previous, flags, 32)) {
                    core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131067);
                    core.logToMdk("INFO", "buffering end");
                    core.emitEvent(new BufferingChanged(false));
                    if (core.stallStartMs > 0) {
                        // Time spent buffering is added to stallMs; a start at 10000 and an
                        // end at 10400 adds 400. The reset to 0 allows the next start to be timed.
                        core.stallMs += SystemClock.elapsedRealtime() - core.stallStartMs;
                        core.stallStartMs = 0;
                    }
                }
                if (MdkPlayerCore.flagRaised(previous, flags, 64)) {
                    MdkBridge bridge3 = core.bridge;
                    if (bridge3 != null) {
                        long position = bridge3.position();
                        // Negative readings are clamped to 0, so lastBuffered is position
                        // plus buffered; 5000 and 2000 give 7000.
                        if (position < 0) position = 0;
                        long duration = core.durationOf(bridge3);
                        long buffered = bridge3.buffered();
                        if (buffered < 0) buffered = 0;
                        core.lastPosition = position;
                        core.lastBuffered = position + buffered;
                        // DurationChanged is emitted only when the value differs.
                        if (duration != core.lastDuration) {
                            core.lastDuration = duration;
                            core.emitEvent(new DurationChanged(duration));
                        }
                        // End is ignored while replacingMedia is set and deferred through playWhenReady
                        // when paused or with data still buffered. Otherwise playback completes.
                        if (core.replacingMedia) {
                            core.playWhenReady = false;
                            core.logToMdk("INFO", "ignored stale End during media replacement positionMs=" + position + " durationMs=" + duration);
                        } else if (!core.wantPlaying) {
                            core.playWhenReady = true;
                            core.logToMdk("INFO", "deferred reader End while paused positionMs=" + position + " durationMs=" + duration + " bufferedAheadMs=" + buffered);
                        } else if (buffered > 0) {
                            core.playWhenReady = true;
                            core.logToMdk("INFO", "deferred reader End positionMs=" + position + " durationMs=" + duration + " bufferedAheadMs=" + buffered);
                        } else {
                            core.onPlaybackCompleted(position, duration);
                        }
                    }
                }
                // An error is reported once; a state that already has an error skips it.
                if (!MdkPlayerCore.flagRaised(previous, flags, Integer.MIN_VALUE) || core.playbackState.hasError) return;
                String rawMessage = core.lastErrorMessage;
                if (StringSearchUtil.isEmpty(rawMessage)) rawMessage = null;
                String message = rawMessage == null ? "Media is invalid or unsupported" : rawMessage;
                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, true, message, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                // The kind is taken from the raw lastErrorMessage, not the fallback text.
                ErrorKind errorKind = rawMessage == null ? ErrorKind.UNKNOWN : PlaybackErrorMatcher.classify(core.lastErrorMessage);
                core.logToMdk("ERROR", "invalid status kind=" + errorKind + " message=" + message);
                core.emitEvent(new PlaybackError(errorKind, message, null));
                return;
            }
            case 1: {
                NativeSubtitlePresenter presenter = (NativeSubtitlePresenter) this.target;
                int frameCount = this.arg2;
                // The presenter receives arg1 and arg2 plus one.
                presenter.requestRender(flags, frameCount + 1);
                return;
            }
            default: {
                StateTask task = (StateTask) this.target;
                StateHolder owner = (StateHolder) task.holder;
                StateContainer container = owner.owner;
                // Both values are written into a fresh snapshot built from the current state
                // before update runs.
                StateBuilder builder = container.state.toBuilder();
                builder.valueA = flags;
                builder.valueB = previous;
                container.state = new StateSnapshot(builder);
                container.update();
                return;
            }
        }
    }
}
