/*
 * A Runnable that holds a target player, a long value and two objects, with kind choosing what
 * run() does. Kind 0 records a failed playlist preload on an ExoMediaPlayer, and kind 1 handles a
 * media event on a KernelPlayer. Kind 2 reports a load failure on an MpvPlayerCore, and any other
 * kind stores a value reported by an MpvPlayerCore. Each branch first checks that the target still
 * matches the state the task was made for (released flag, generation, URL or command token), so a
 * task that runs late does nothing.
 */
package unnamed;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import dev.jdtech.mpv.MPVLib;

import java.io.Serializable;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class PostTask implements Runnable {
    public final long timestamp;
    public final Object argument;
    public final Serializable payload;
    public final PlayerBackend target;
    public final int kind;

    /**
     * For kind 0, url goes to argument and error to payload, matching the casts in case 0.
     */
    public PostTask(long time, ExoMediaPlayer exoMediaPlayer, String url, String error) {
        this.kind = 0;
        this.timestamp = time;
        this.target = exoMediaPlayer;
        this.argument = url;
        this.payload = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                long time = this.timestamp;
                ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) this.target;
                String url = (String) this.argument;
                String error = (String) this.payload;
                // Acts only for the same preload generation and URL and only while no status is
                // set, so a failure from an older preload or a second report is ignored.
                if (time == exoMediaPlayer.preloadGeneration && Intrinsics.areEqual(url, exoMediaPlayer.preloadUrl) && exoMediaPlayer.preloadStatus == null) {
                    exoMediaPlayer.preloadStatus = PreloadStatus.ERROR;
                    ExoMediaPlayer.logEvent(exoMediaPlayer, "WARN", StringFormatter.concatFour("playlist preload failed url=", url, " error=", error));
                    exoMediaPlayer.emitEvent(new PreloadEvent(url, PreloadStatus.ERROR, error, null, 8));
                    break;
                }
                break;
            case 1:
                com.renvorio.capyplayer.nativeplayer.kernel.KernelPlayer kernelPlayer = (com.renvorio.capyplayer.nativeplayer.kernel.KernelPlayer) this.target;
                String eventName = (String) this.argument;
                long status = this.timestamp;
                String detail = (String) this.payload;
                if (!kernelPlayer.released.get()) {
                    // Buffering is signalled for this event whatever its status.
                    if (eventName.equals("reader.buffering")) {
                        kernelPlayer.onBuffering();
                    }
                    if (status < 0) {
                        // lastError is updated for every negative status, but the state change,
                        // log and event below happen only when the message differs from the
                        // previous one. Example: two identical "x: timeout" events in a row are
                        // reported once.
                        kernelPlayer.lastError = StringFormatter.concatThree(eventName, ": ", detail);
                        if (!kernelPlayer.released.get()) {
                            String message = StringFormatter.concatThree(eventName, ": ", detail);
                            if (!message.equals(kernelPlayer.lastErrorMessage)) {
                                kernelPlayer.lastErrorMessage = message;
                                // The parts are joined with a space rather than ": " and
                                // lowercased in Locale.ROOT, so the classification does not depend
                                // on the device locale.
                                String lowerCase = StringFormatter.concatThree(eventName, " ", detail).toLowerCase(Locale.ROOT);
                                lowerCase.getClass();
                                ErrorKind errorKind = ErrorClassifier.classify(lowerCase);
                                kernelPlayer.state = PlayerState.copy(kernelPlayer.state, false, false, false, false, true, message, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                                com.renvorio.capyplayer.nativeplayer.kernel.KernelPlayer.log(kernelPlayer, "ERROR", "media event error kind=" + errorKind + " " + message);
                                kernelPlayer.emitEvent(new ErrorEvent(errorKind, message, null, 8));
                                break;
                            }
                        }
                    }
                }
                break;
            case 2:
                MpvPlayerCore core = (MpvPlayerCore) this.target;
                long generation = this.timestamp;
                LoadFailure failure = (LoadFailure) this.payload;
                String failureMessage = (String) this.argument;
                if (!core.released.get() && generation == core.loadGeneration.get()) {
                    // A failure from the cache does not replace an error already in the state; any
                    // other failure sets the error and emits a NETWORK event.
                    if (!failure.fromCache || !core.state.hasError) {
                        core.state = PlayerState.copy(core.state, false, false, false, false, true, failureMessage, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130959);
                        core.emitEvent(new ErrorEvent(ErrorKind.NETWORK, failureMessage, null, 12));
                        // For a cache failure, the entry for cacheKey is retired and mpv is told
                        // to stop, each only when it exists.
                        if (failure.fromCache) {
                            String cacheKey = core.cacheKey;
                            if (cacheKey != null) {
                                VideoCacheStreams.INSTANCE.retire(cacheKey);
                            }
                            MPVLib mpv = core.mpv;
                            if (mpv != null) {
                                mpv.command(new String[]{"stop"});
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                MpvPlayerCore playerCore = (MpvPlayerCore) this.target;
                MPVLib lib = (MPVLib) this.argument;
                long token = this.timestamp;
                Pair2 pair = (Pair2) this.payload;
                // Acts only if the same MPVLib instance and command token are still current and
                // the core is active; a null pair is ignored.
                if (!playerCore.released.get() && playerCore.mpv == lib && playerCore.commandToken == token && playerCore.isActive()) {
                    if (pair != null) {
                        playerCore.reportedValue = ((Number) pair.first).longValue();
                        playerCore.logInfo((String) pair.second);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * This constructor is the only way to build kind 1 or the default kind; each parameter goes
     * straight into its field.
     */
    public PostTask(PlayerBackend target, Object argument, long timestamp, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * message goes to argument and failure to payload, matching the casts in case 2.
     */
    public PostTask(MpvPlayerCore mpvPlayerCore, long generation, LoadFailure failure, String message) {
        this.kind = 2;
        this.target = mpvPlayerCore;
        this.timestamp = generation;
        this.payload = failure;
        this.argument = message;
    }
}
