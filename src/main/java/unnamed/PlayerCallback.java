/*
 * Deferred Task whose kind selects one of three jobs: reporting an ISO playback failure on an mpv
 * player core, reacting to an mpv property change, or pushing the current video time to an ASS
 * subtitle handler. The owner, payload and timestamp slots carry different types for each kind, so
 * constructor arguments must match the kind or the casts in invoke fail. Every branch returns
 * Unit.
 */
package unnamed;

import dev.jdtech.mpv.MPVLib;

import io.github.dradavo.ass.media.AssHandler;
import kotlin.Unit;

public final class PlayerCallback implements Task {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final long timestamp;

    public PlayerCallback(int kind, long timestamp, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Shortcut for kind 0: timestamp carries the request id the failure belongs to, and payload
     * carries the exception.
     */
    public PlayerCallback(MpvPlayerCore mpvPlayerCore, long timestamp, Exception exc) {
        this.kind = 0;
        this.owner = mpvPlayerCore;
        this.timestamp = timestamp;
        this.payload = exc;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;

        switch (i) {
            case 0:
                MpvPlayerCore player = (MpvPlayerCore) this.owner;
                long requestId = this.timestamp;
                Exception exc = (Exception) this.payload;
                Unit unit = Unit.INSTANCE;

                // Drops the error if the player is disposed, a newer request has moved the counter
                // past requestId, or ISO playback is no longer active, so a stale failure cannot
                // overwrite current state.
                if (!player.disposed.get() && requestId == player.requestCounter.get() && player.isoActive) {
                    String message = exc.getMessage();
                    if (message == null) {
                        // A fallback text is used when the exception carries no message, so
                        // classify and the emitted error always receive a string.
                        message = "ISO playback failed";
                    }

                    player.playbackState = PlaybackState.copy(player.playbackState, false, false, false, false, true, message, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130959);
                    ErrorKind errorKind = PlaybackErrorMatcher.classify(message);
                    // A message the matcher cannot classify is reported as a source error instead
                    // of unknown.
                    if (errorKind == ErrorKind.UNKNOWN) {
                        errorKind = ErrorKind.SOURCE;
                    }

                    player.emitState(new PlaybackError(errorKind, message, null));
                }

                return unit;
            case 1:
                MpvPlayerCore core = (MpvPlayerCore) this.owner;
                String property = (String) this.payload;
                // For kind 1 the timestamp slot carries the property's numeric value, not a time.
                long value = this.timestamp;
                Unit unit2 = Unit.INSTANCE;

                if (core.disposed.get()) {
                } else if (property.equals("video-params/rotate")) {
                    MPVLib mpv = core.mpv;
                    if (mpv != null) {
                        // A rotation change re-applies the requested aspect, but only while the
                        // mpv handle exists.
                        core.applyAspect(mpv, core.requestedAspect);
                    }
                } else if (property.equals("duration")) {
                    // Multiplies the duration by 1000 and floors it at 0 before storing and
                    // emitting it; e.g. 90 becomes 90000, and -1 becomes 0.
                    long duration = value * 1000;
                    core.lastBufferedPosition = duration < 0 ? 0L : duration;
                    core.emitState(new DurationChanged(core.lastBufferedPosition));
                }

                return unit2;
            default:
                AssRenderer assRenderer = (AssRenderer) this.owner;
                SpatializerRenderer spatializerRenderer = (SpatializerRenderer) this.payload;
                long time = this.timestamp;
                Unit unit3 = Unit.INSTANCE;
                AssHandler assHandler = assRenderer.handler;
                TimeBase timeBase = spatializerRenderer.timeBase;
                // Subtitle time is the timestamp minus the renderer's start time and the time-base
                // offset; e.g. 5000 - 1000 - 200 gives 4800.
                assHandler.setVideoTime((time - spatializerRenderer.startTime) - timeBase.offset);
                return unit3;
        }
    }
}
