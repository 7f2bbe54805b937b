/*
 * Bridges a PlaybackController to an Android MediaSession. Session transport callbacks, like other
 * callers, go through handleCommand, which reports the intended playing state to playingListener
 * and then drives the player; skips happen only when the supplied can-skip checks allow them.
 * updatePlaybackState turns the player's flags into a PlaybackState with its allowed actions, and
 * buildMetadata assembles the title, artist, duration and artwork. Once release sets released,
 * handleCommand and updatePlaybackState do nothing, and the pending job and the artwork loader's
 * job are cancelled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PlayerMediaSession {
    public final PlaybackController player;
    public final BranchingSupplier skipToNext;
    public final BranchingSupplier skipToPrevious;
    public final BranchingSupplier canSkipToNext;
    public final BranchingSupplier canSkipToPrevious;
    public final CallbackAdapter2 playingListener;
    public final MediaSession session;
    public final PlayerCoverArtLoader artworkLoader;
    /**
     * This job is cancelled and cleared by release.
     */
    public Job pendingJob;
    public volatile ResumeDispatcher pendingUpdate;
    public String title;
    public String artist;
    public Bitmap artwork;
    /**
     * Set once by release and never cleared; it guards handleCommand, updatePlaybackState and
     * release itself.
     */
    public boolean released;
    public String artworkUrl;
    public final MediaSession.Callback sessionCallback;

    public PlayerMediaSession(Context context, PlaybackController player, PlayerLaunchPayload host, CoroutineScope config,
            PendingIntent intent, BranchingSupplier skipToNext, BranchingSupplier skipToPrevious,
            BranchingSupplier canSkipToNext, BranchingSupplier canSkipToPrevious, CallbackAdapter2 playingListener) {
        this.player = player;
        this.skipToNext = skipToNext;
        this.skipToPrevious = skipToPrevious;
        this.canSkipToNext = canSkipToNext;
        this.canSkipToPrevious = canSkipToPrevious;
        this.playingListener = playingListener;
        // "DemoNativePlayer" is the tag the platform session is created with.
        this.session = new MediaSession(context, "DemoNativePlayer");
        this.artworkLoader = new PlayerCoverArtLoader(context, config, host.imageHeaders,
                new CallbackAdapter2(1, this, PlayerMediaSession.class, "applyArtworkBitmap", "applyArtworkBitmap(Landroid/graphics/Bitmap;)V", 0, 7));
        // The field starts as an empty string rather than null.
        this.artworkUrl = "";
        // Transport controls from the platform go through handleCommand like the notification's.
        this.sessionCallback = new MediaSession.Callback() {
            @Override public void onPlay() { handleCommand(PlayerCommand.PLAY); }
            @Override public void onPause() { handleCommand(PlayerCommand.PAUSE); }
            @Override public void onSkipToNext() { handleCommand(PlayerCommand.NEXT); }
            @Override public void onSkipToPrevious() { handleCommand(PlayerCommand.PREVIOUS); }
        };
    }

    public final MediaMetadata buildMetadata(String title, String subtitle, Bitmap bitmap) {

        // The same title fills both TITLE and DISPLAY_TITLE.
        MediaMetadata.Builder titled = new MediaMetadata.Builder().putString("android.media.metadata.TITLE", title);

        MediaMetadata.Builder builder = titled.putString("android.media.metadata.DISPLAY_TITLE", title);


        // Without a subtitle, neither the ARTIST key nor the DISPLAY_SUBTITLE key is set.
        if (subtitle != null) {
            builder.putString("android.media.metadata.ARTIST", subtitle);
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle);
        }
        long duration = this.player.getDuration();
        // Only a positive duration is written; zero or a negative value leaves the DURATION key
        // absent.
        if (duration > 0) {
            builder.putLong("android.media.metadata.DURATION", duration);
        }

        // One bitmap fills all three artwork keys; a null bitmap leaves all three unset.
        if (bitmap != null) {
            builder.putBitmap("android.media.metadata.ALBUM_ART", bitmap);


            builder.putBitmap("android.media.metadata.ART", bitmap);


            builder.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap);
        }
        MediaMetadata build = builder.build();
        return build;
    }

    public final void handleCommand(PlayerCommand command) {
        // After release, every command is ignored.
        if (this.released) {
            return;
        }
        int ordinal = command.ordinal();
        CallbackAdapter2 listener = this.playingListener;
        PlaybackController playbackController = this.player;
        // Ordinal 0 reports playing and prepares the player, 1 reports paused and pauses it, 2
        // toggles, 3 skips forward and 4 skips back. The listener is always told before the player
        // acts.
        switch (ordinal) {
            case 0:
                listener.invoke(Boolean.TRUE);
                playbackController.prepare();
                return;
            case 1:
                listener.invoke(Boolean.FALSE);
                playbackController.pause();
                return;
            case 2:
                // isMuted holds isPlaying(). If playing, the listener gets false and the player
                // pauses; otherwise it gets true and the player is prepared.
                boolean isMuted = playbackController.isPlaying();
                listener.invoke(Boolean.valueOf(!isMuted));
                if (isMuted) {
                    playbackController.pause();
                    return;
                } else {
                    playbackController.prepare();
                    return;
                }
            case 3:
                // Skipping happens only when the supplier returns true; otherwise the command does
                // nothing.
                if (((Boolean) this.canSkipToNext.invoke()).booleanValue()) {
                    this.skipToNext.invoke();
                    return;
                }
                return;
            case 4:
                if (((Boolean) this.canSkipToPrevious.invoke()).booleanValue()) {
                    this.skipToPrevious.invoke();
                    return;
                }
                return;
            default:
                // Any other ordinal throws.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void updatePlaybackState() {
        if (this.released) {
            return;
        }
        PlaybackController playbackController = this.player;
        boolean isMuted = playbackController.isPlaying();
        // These are PlaybackState codes, checked in priority order: 7 STATE_ERROR, 1
        // STATE_STOPPED, 6 STATE_BUFFERING, 3 STATE_PLAYING, 2 STATE_PAUSED. An error therefore
        // wins even while ended or buffering.
        int state = playbackController.hasError() ? 7 : playbackController.isEnded() ? 1 : playbackController.isBuffering() ? 6 : isMuted ? 3 : 2;
        // Speed is 1 only while playing, so controllers hold the position still in every other
        // state.
        float speed = isMuted ? 1.0f : 0.0f;
        // 774: pause, play, seek-to and play/pause; 32 adds skip-to-next, 16 adds skip-to-previous
        long actions = ((Boolean) this.canSkipToNext.invoke()).booleanValue() ? 774 | 32 : 774L;
        // With both skips allowed, the actions become 774|32|16 = 822.
        if (((Boolean) this.canSkipToPrevious.invoke()).booleanValue()) {
            actions |= 16;
        }

        // A negative position is reported as 0. The elapsedRealtime timestamp lets
        // controllers extrapolate the position from speed.
        PlaybackState build = new PlaybackState.Builder().setActions(actions)
                .setState(state, Math.max(0L, playbackController.getPosition()), speed, SystemClock.elapsedRealtime())
                .build();

        Object outcome;
        try {
            // A failure here is caught and logged as a warning instead of propagating to the
            // caller.
            this.session.setPlaybackState(build);
            outcome = Unit.INSTANCE;
        } catch (Throwable cause) {
            outcome = new Result.Failure(cause);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.w("PlayerMediaSession", "setPlaybackState failed", failure);
        }
    }

    public final void release() {
        // A second call returns at once, so release is idempotent.
        if (this.released) {
            return;
        }
        // The flag is set before teardown, so commands or updates that arrive meanwhile are
        // ignored.
        this.released = true;
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
        PlayerCoverArtLoader loader = this.artworkLoader;
        // The loader's own released flag keeps its job from being cancelled twice.
        if (!loader.released) {
            loader.released = true;
            Job loadJob = loader.loadJob;
            if (loadJob != null) {
                loadJob.cancel(null);
            }
            loader.loadJob = null;
        }
        Object outcome;
        try {
            // The session is deactivated before it is released; a failure in either step is
            // logged, not thrown.
            this.session.setActive(false);
            this.session.release();
            outcome = Unit.INSTANCE;
        } catch (Throwable cause) {
            outcome = new Result.Failure(cause);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.w("PlayerMediaSession", "MediaSession release failed", failure);
        }
    }
}
