/*
 * Applies one player-core callback, with run switching on kind: 0 records an ExoKernel playlist
 * preload failure, 1 handles an MdkPlayerCore media event, 2 reports an mpv network error and may
 * stop playback, and any other kind stores mpv buffer info. Target, arg, token and detail are
 * reused with a different type per kind. Every handler opens with guards against stale work: a
 * disposed target, a token that differs from the target's current counter, or both.
 */
package unnamed;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;
import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import dev.jdtech.mpv.MPVLib;

import java.io.Serializable;
import java.util.Locale;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final PlaybackController target;
    public final Object arg;
    /**
     * Kind 0 compares it with preloadToken, kind 2 with requestCounter and the default kind with
     * seekGeneration; in kind 1 a negative value selects the error path.
     */
    public final long token;
    public final Serializable detail;

    /**
     * Kind 0: a preload failure for url arg with error text detail, valid only while token
     * matches.
     */
    public EventDispatchTask(long token, ExoKernel target, String arg, String detail) {
        this.kind = 0;
        this.token = token;
        this.target = target;
        this.arg = arg;
        this.detail = detail;
    }

    /**
     * Generic constructor: kind comes from i, and the argument types must match that kind's case.
     */
    public EventDispatchTask(PlaybackController target, Object arg, long token, Serializable detail, int i) {
        this.kind = i;
        this.target = target;
        this.arg = arg;
        this.token = token;
        this.detail = detail;
    }

    /**
     * Kind 2: stopFlag lands in detail and the message in arg.
     */
    public EventDispatchTask(MpvPlayerCore core, long token, BooleanValue stopFlag, String message) {
        this.kind = 2;
        this.target = core;
        this.token = token;
        this.detail = stopFlag;
        this.arg = message;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final ExoKernel owner = (ExoKernel) this.target;
                final String url = (String) this.arg;
                final String ec = (String) this.detail;
                // A task whose token differs from the owner's preloadToken is no longer current
                // and is dropped.
                if (this.token != owner.preloadToken) return;
                // ERROR is set only while url is still the preload url and no status exists yet,
                // so a recorded result is not overwritten and the warning and event fire at most
                // once per status.
                if (CertUtil.areEqual(url, owner.preloadUrl) && owner.preloadState == null) {
                    owner.preloadState = PreloadStatus.ERROR;
                    ExoKernel.log(owner, "WARN", FloatHashing.concat("playlist preload failed url=", url, " error=", ec));
                    owner.emit(new PreloadEvent(url, PreloadStatus.ERROR, ec, null));
                    return;
                }
                return;
            }
            case 1: {
                final MdkPlayerCore core = (MdkPlayerCore) this.target;
                if (core.disposed.get()) return;
                final String mdk = (String) this.arg;
                final long dispatchEvent = this.token;
                final String str = (String) this.detail;
                // Buffering events refresh the buffered position whatever the token value.
                if (mdk.equals("reader.buffering")) {
                    core.updateBufferedPosition();
                }
                // A non-negative token ends here; only negative values go on to the error path.
                if (dispatchEvent >= 0L) {
                    return;
                }
                core.lastErrorMessage = FloatHashing.concat(mdk, ": ", str);
                // Second disposed check: lastErrorMessage is stored even for a disposed core, but
                // the state, log and event are not.
                if (core.disposed.get()) return;
                final String str2 = FloatHashing.concat(mdk, ": ", str);
                // Repeats of the same joined line are dropped, e.g. two identical reader errors in
                // a row emit one PlaybackError.
                if (str2.equals(core.lastLogMessage)) return;
                core.lastLogMessage = str2;
                // Classification sees a lower-cased, space-joined form, while the state, log and
                // event keep the colon form str2.
                final String str3 = FloatHashing.concat(mdk, " ", str).toLowerCase(Locale.ROOT);
                final ErrorKind errorKind = PlaybackErrorMatcher.classify(str3);
                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, true, str2, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                core.logToMdk("ERROR", "media event error kind=" + errorKind + " " + str2);
                core.emitEvent(new PlaybackError(errorKind, str2, null));
                return;
            }
            case 2: {
                final MpvPlayerCore core = (MpvPlayerCore) this.target;
                final BooleanValue stopFlag = (BooleanValue) this.detail;
                final String message = (String) this.arg;
                if (core.disposed.get()) return;
                // Only the request whose token still equals requestCounter may report; any other
                // token is ignored.
                if (this.token != core.requestCounter.get()) return;
                // With stopFlag set, an existing error in the state suppresses this one, including
                // the stop below.
                if (stopFlag.value && core.playbackState.hasError) return;
                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, true, message, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130959);
                core.emitEvent(new PlaybackError(ErrorKind.NETWORK, message, null));
                // A stopping error also retires the cache entry for isoUrl, if any, and sends mpv
                // the stop command.
                if (stopFlag.value) {
                    String cacheKey = core.isoUrl;
                    if (cacheKey != null) {
                        VideoCacheStreams.INSTANCE.retire(cacheKey);
                    }
                    MPVLib mpv = core.mpv;
                    if (mpv != null) {
                        mpv.command(new String[]{"stop"});
                    }
                }
                return;
            }
            default: {
                final MpvPlayerCore core = (MpvPlayerCore) this.target;
                if (core.disposed.get()) return;
                // The mpv instance captured in arg must still be the core's, and the seek
                // generation must still equal token.
                if (core.mpv != (MPVLib) this.arg) return;
                if (core.seekGeneration != this.token) return;
                if (!core.hasUsableSource()) return;
                final Pair2 pair = (Pair2) this.detail;
                // A null pair carries nothing; otherwise first becomes lastBufferTime through
                // Number.longValue and second is logged.
                if (pair == null) return;
                core.lastBufferTime = ((Number) pair.first).longValue();
                core.logInfo((String) pair.second);
                return;
            }
        }
    }
}
