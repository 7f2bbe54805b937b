package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The player screen's helpers that its tasks call. */
public final class PlaybackHelper {
    // Ids for the screen's fallback and retry runs.
    public static final java.util.concurrent.atomic.AtomicInteger nextFallbackId = new java.util.concurrent.atomic.AtomicInteger();

    private PlaybackHelper() {
    }

    /** Ends the progress report of what played (STOP) and hands the launch on to its kernel. */
    public static void finishLoad(PlaybackReporter reporter, ActionFunction2 dispatcher, PlayerLaunchPayload payload) {
        reporter.onPlaybackEnded();
        dispatcher.invoke(payload);
    }

    public static boolean readBooleanValue(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    // Seeks to the given position, when there is one, and marks the controls as just used.
    public static void seekTo(BooleanState uiState, PlaybackController controller, ReadyTracker tracker, Long positionMs, boolean visible) {
        if (positionMs != null) {
            controller.seekTo(positionMs.longValue());
            tracker.markUpdated(visible);
        }
    }

    /**
     * The screen's player controls (PlayerUiKt.PlayerControls) joined to the kernel and the
     * screen: what plays and where, play/pause, seeking and skips by the settings' seconds, the
     * previous and next episodes, lock, rotate and back (onBack). The buttons that open a menu or
     * panel (none) open nothing yet.
     */
    public static void PlayerControls(PlaybackController controller, ControlsState controlsState, Task onBack, ActionFunction2 onSwitchKernel, PlayerDataBridge bridge, PlayerLaunchPayload payload, boolean enabled, BasePlayerActivity activity, Rect videoRect, KernelType kernelType, Task secondaryTask, ActionFunction2 secondaryAction, BasePlayerActivity secondaryActivity, boolean secondaryFlag, Task thirdTask, FlutterLoaderConfig config, Composer composer, int changed) {
        ab2 c = (ab2) composer;
        c.e0(-1520373618);
        ControlsState state = controlsState;
        PlayerGestureSettings skips = MultiPurposeAdapter.gestureOptionsFrom(new PlayerSettings(payload.playerSettings));
        boolean locked = (Boolean) state.locked.getValue();
        TrackInfo tracks = (TrackInfo) state.trackInfo.getValue();
        VideoTrackInfo video = tracks != null ? tracks.video : null;
        PlayerEpisodeController episodes = state.episodes;
        m92 interaction = () -> {
            state.visible.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        m92 none = () -> Unit.INSTANCE;
        m92 playPause = () -> {
            if (controller.isPlaying()) controller.pause();
            else controller.prepare();
            state.refresh(controller);
            return Unit.INSTANCE;
        };
        o92 seek = position -> state.seekTarget = (Long) position;
        // A drag shows the preview frame for its place: a new drag takes a new request id, and a
        // place outside the shown frame's window asks for its frame.
        o92 seekPreview = position -> {
            long at = (Long) position;
            if (state.previewPosition.getValue() == null) state.previewSeek.setValue(StateValues.readLong(state.previewSeek) + 1L);
            state.previewPosition.setValue(position);
            if (state.thumbnailPath.getValue() == null || at < StateValues.readLong(state.thumbnailStart) || at >= StateValues.readLong(state.thumbnailEnd)) {
                state.thumbnailPath.setValue(null);
                if ((Boolean) state.thumbnailAvailable.getValue()) {
                    state.thumbnailLoading.setValue(Boolean.TRUE);
                    state.thumbnailRequests.onTick(StateValues.readLong(state.previewSeek));
                }
            } else {
                state.thumbnailLoading.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        };
        m92 seekFinished = () -> {
            state.previewPosition.setValue(null);
            controller.seekTo(state.seekTarget);
            state.seeks++;
            state.refresh(controller);
            return Unit.INSTANCE;
        };
        m92 rewind = () -> {
            controller.seekTo(Math.max(0L, controller.getPosition() - skips.skipBackwardSeconds * 1000L));
            state.seeks++;
            state.refresh(controller);
            return Unit.INSTANCE;
        };
        m92 fastForward = () -> {
            long duration = controller.getDuration();
            long target = controller.getPosition() + skips.skipForwardSeconds * 1000L;
            controller.seekTo(duration > 0L ? Math.min(target, duration) : target);
            state.seeks++;
            state.refresh(controller);
            return Unit.INSTANCE;
        };
        m92 lock = () -> {
            state.locked.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        m92 rotate = () -> {
            int requested = activity.getRequestedOrientation();
            boolean portrait = requested == 1 || requested == 7 || requested == 9 || requested == 12;
            activity.manualOrientation = portrait ? 6 : 7;
            activity.applyOrientation(false);
            return Unit.INSTANCE;
        };
        m92 previous = () -> PlayerOverlay.switchEpisode(activity, episodes, episodes.getPreviousEpisode());
        m92 next = () -> PlayerOverlay.switchEpisode(activity, episodes, episodes.getNextEpisode());
        m92 back = () -> onBack.invoke();
        // The kernel's own video view (EXO's ASS subtitles) lies under the controls, as the
        // subtitle overlay places it.
        c.a0(1197688209, state.assGeneration.getValue());
        Dimensions.androidView(new PlaybackControllerLambda(controller, 1), null, new CallbackAdapter2(1, controller, PlaybackController.class,
                "releaseSubtitleOverlay", "releaseSubtitleOverlay(Landroid/view/View;)V", 0, 12), null, c, 0, 20);
        c.q(false);
        boolean wide = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        PlayerUiKt.PlayerControls(enabled && !locked && (Boolean) state.visible.getValue(), true, new ep4(payload.mediaItem, payload.mediaTitle),
                (cv4) state.timings.getValue(), state.position, null, state.previewPosition.getValue() != null ? state.thumbnailPath.getValue() : null,
                (Boolean) state.thumbnailEnabled.getValue(), (Boolean) state.thumbnailAvailable.getValue(), playPause, seekPreview, seek, seekFinished,
                previous, next, rewind, fastForward, none, none, none, none, none, none, none, none, none, none, none, back, lock,
                interaction, none, rotate, none, null, null, null, null, null, null, null, null, null, qt3.s, episodes.getPreviousEpisode() != null,
                episodes.getNextEpisode() != null, null, true, true, true, true, false, true, true, false, false, false, false, false, false, true, true, wide,
                "1.0x", video != null ? video.height + "p" : null, video != null ? video.codec : null, video != null ? video.bitrate : null,
                video != null ? video.frameRate : null, null, null, payload.resourceName, null,
                episodes.getTitle(), episodes.getIndex(), episodes.getEpisodeNumber(), null, null, null, null, false, () -> false, null,
                false, c, 0, 0);
        if (locked) {
            // While locked only this button shows; it brings the controls back.
            bn5.g(0.0F, 0, 0, () -> {
                state.locked.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, wz0.b, c, null, "Unlock", false, false);
        }
        n55 scope = c.u();
        if (scope != null) {
            scope.d = new LayoutUpdater(controller, controlsState, onBack, onSwitchKernel, bridge, payload, enabled, activity, videoRect, kernelType, secondaryTask, secondaryAction, secondaryActivity, secondaryFlag, thirdTask, config, changed);
        }
    }
}
