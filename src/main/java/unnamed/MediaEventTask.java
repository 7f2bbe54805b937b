package unnamed;

import android.os.SystemClock;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;

/**
 * Runs one of three jobs picked by kind: 0 applies a player status change (arg1 new flags, arg2
 * previous flags), 1 updates a SubtitlePresenter, any other kind stores both ints in a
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
                core.frameCounter = flags;
                // Bit 128 going from set to clear lifts a seek block, and playback is posted
                // again.
                if ((previous & 128) != 0 && (flags & 128) == 0 && core.seekBlocked) {
                    core.seekBlocked = false;
                    core.playbackHandler.post(new PlaybackTask(core, 1));
                }
                // Each block below runs only when isFlagTransition reports a change of its bit
                // between previous and flags.
                if (MdkPlayerCore.isFlagTransition(previous, flags, 4)) {
                    core.scalingApplied = true;
                    MdkBridge bridge = core.bridge;
                    // The logged duration is 0 when there is no bridge.
                    MdkPlayerCore.logToMdk(core, "INFO", "media loaded durationMs=" + (bridge != null ? bridge.duration() : 0L));
                    core.updateDuration();
                    MdkBridge bridge2 = core.bridge;
                    if (bridge2 != null) {
                        bridge2.setProperty("subtitle", "1");
                    }
                    core.parseMediaInfo();
                }
                if (MdkPlayerCore.isFlagTransition(previous, flags, 16)) {
                    core.playbackState = PlaybackState.copy$default(core.playbackState, false, true, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131067);
                    MdkPlayerCore.logToMdk(core, "INFO", "buffering start");
                    core.emitEvent(new BufferingEvent(true));
                    // seekStartMs of 0 means the current seek is not being timed yet, so only the
                    // first buffering start during a seek records a time.
                    if (core.seekInProgress && core.seekStartMs == 0) {
                        core.subtitleSequence++;
                        core.seekStartMs = SystemClock.elapsedRealtime();
                    }
                }
                if (MdkPlayerCore.isFlagTransition(previous, flags, 32)) {
                    core.playbackState = PlaybackState.copy$default(core.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131067);
                    MdkPlayerCore.logToMdk(core, "INFO", "buffering end");
                    core.emitEvent(new BufferingEvent(false));
                    if (core.seekStartMs > 0) {
                        // Time spent buffering is added to seekTargetMs; a start at 10000 and an
                        // end at 10400 adds 400. The reset to 0 allows the next start to be timed.
                        core.seekTargetMs += SystemClock.elapsedRealtime() - core.seekStartMs;
                        core.seekStartMs = 0;
                    }
                }
                if (MdkPlayerCore.isFlagTransition(previous, flags, 64)) {
                    MdkBridge bridge3 = core.bridge;
                    if (bridge3 != null) {
                        long position = bridge3.position();
                        // Negative readings are clamped to 0, so bufferedPositionMs is position
                        // plus buffered; 5000 and 2000 give 7000.
                        if (position < 0) position = 0;
                        long duration = core.readDuration(bridge3);
                        long buffered = bridge3.buffered();
                        if (buffered < 0) buffered = 0;
                        core.positionMs = position;
                        core.bufferedPositionMs = position + buffered;
                        // DurationChanged is emitted only when the value differs.
                        if (duration != core.durationMs) {
                            core.durationMs = duration;
                            core.emitEvent(new DurationChanged(duration));
                        }
                        // End is ignored while completed is set and deferred through getEventFlow
                        // when paused or with data still buffered. Otherwise playback completes.
                        if (core.completed) {
                            core.getEventFlow = false;
                            MdkPlayerCore.logToMdk(core, "INFO", "ignored stale End during media replacement positionMs=" + position + " durationMs=" + duration);
                        } else if (!core.wantPlaying) {
                            core.getEventFlow = true;
                            MdkPlayerCore.logToMdk(core, "INFO", "deferred reader End while paused positionMs=" + position + " durationMs=" + duration + " bufferedAheadMs=" + buffered);
                        } else if (buffered > 0) {
                            core.getEventFlow = true;
                            MdkPlayerCore.logToMdk(core, "INFO", "deferred reader End positionMs=" + position + " durationMs=" + duration + " bufferedAheadMs=" + buffered);
                        } else {
                            core.onCompleted(position, duration);
                        }
                    }
                }
                // An error is reported once; a state that already has an error skips it.
                if (!MdkPlayerCore.isFlagTransition(previous, flags, Integer.MIN_VALUE) || core.playbackState.hasError) return;
                String rawMessage = core.errorMessage;
                if (StringSearchUtil.isEmpty(rawMessage)) rawMessage = null;
                String message = rawMessage == null ? "Media is invalid or unsupported" : rawMessage;
                core.playbackState = PlaybackState.copy$default(core.playbackState, false, false, false, false, true, message, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                // The kind is taken from the raw errorMessage, not the fallback text.
                ErrorKind errorKind = Dimensions.toErrorKind(core.errorMessage);
                MdkPlayerCore.logToMdk(core, "ERROR", "invalid status kind=" + errorKind + " message=" + message);
                core.emitEvent(new PlaybackError(errorKind, message, null));
                return;
            }
            case 1: {
                SubtitlePresenter presenter = (SubtitlePresenter) this.target;
                int frameCount = this.arg2;
                // The presenter receives arg1 and arg2 plus one.
                presenter.update(flags, frameCount + 1);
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
