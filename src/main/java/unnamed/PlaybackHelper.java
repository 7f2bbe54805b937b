package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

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
     * previous and next episodes, lock, rotate and back (onBack). Of the buttons that open a menu
     * or panel, More opens the mpv kernel's video enhance panel; the others open nothing yet.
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
        m92 seekFinished = () -> {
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
        m92 more = () -> {
            if (controller instanceof MpvPlayerCore) {
                MpvPlayerCore mpv = (MpvPlayerCore) controller;
                PlayerSettings settings = new PlayerSettings(payload.playerSettings);
                state.enhance.setValue(new int[]{mpv.superResolutionOverride != null ? mpv.superResolutionOverride : settings.getInt("mpvSuperResolutionType", 1),
                        ModifierUtil.clamp(settings.getInt("mpvFsrLevel", 2), 1, 3), mpv.videoOutput.sdrToHdrLevel, settings.getInt("mpvMotionInterpolationFps", 0)});
            }
            return Unit.INSTANCE;
        };
        boolean wide = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        PlayerUiKt.PlayerControls(enabled && !locked && (Boolean) state.visible.getValue(), true, new ep4(payload.mediaItem, payload.mediaTitle),
                (cv4) state.timings.getValue(), state.position, null, null, false, false, playPause, null, seek, seekFinished,
                previous, next, rewind, fastForward, none, none, none, none, none, none, none, none, none, none, none, back, lock,
                interaction, none, rotate, more, null, null, null, null, null, null, null, null, null, qt3.s, episodes.getPreviousEpisode() != null,
                episodes.getNextEpisode() != null, null, true, true, true, true, false, true, true, false, false, false, false, false, false, true, true, wide,
                "1.0x", video != null ? video.height + "p" : null, video != null ? video.codec : null, video != null ? video.bitrate : null,
                video != null ? video.frameRate : null, null, null, payload.resourceName, null,
                episodes.getTitle(), episodes.getIndex(), episodes.getEpisodeNumber(), null, null, null, null, false, () -> false, null,
                false, c, 0, 0);
        if (state.enhance.getValue() != null) {
            videoEnhance((MpvPlayerCore) controller, state, new StringResources(payload.nativeStrings), c);
        }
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

    // The frame rates motion interpolation can output.
    static final List<Integer> INTERPOLATION_FPS = List.of(60, 90, 120);

    /**
     * The mpv kernel's video enhance panel (VideoEnhancePanel). Super resolution needs the kernel's
     * native enhancement, SDR to HDR also an HDR display; each choice reaches the kernel and is
     * saved in the player settings.
     */
    static void videoEnhance(MpvPlayerCore mpv, ControlsState state, StringResources strings, ab2 c) {
        int[] chosen = (int[]) state.enhance.getValue();
        MpvHdrController output = mpv.videoOutput;
        ArrayList<String> levels = new ArrayList<>(List.of(strings.resolve("superResolutionOff", "OFF"), "1", "2", "3"));
        c.g0();
        c.l(y43.D0);
        new VideoEnhancePanel(strings, levels, chosen[0], chosen[1], output.nativeHdrSupported, output.nativeHdrSupported,
                type -> choose(mpv, state, 0, "mpvSuperResolutionType", (Integer) type), level -> choose(mpv, state, 1, "mpvFsrLevel", (Integer) level),
                chosen[2], output.supportedHdrTypes != 0, level -> choose(mpv, state, 2, "mpvSdrToHdrLevel", (Integer) level),
                chosen[3], INTERPOLATION_FPS, output.nativeHdrSupported, fps -> choose(mpv, state, 3, "mpvMotionInterpolationFps", (Integer) fps),
                mpv.diagnostics().get("motionStatus")).invoke(c, 0);
        c.q(true);
    }

    static Unit choose(MpvPlayerCore mpv, ControlsState state, int index, String key, int value) {
        int[] chosen = ((int[]) state.enhance.getValue()).clone();
        chosen[index] = value;
        state.enhance.setValue(chosen);
        if (index == 0) mpv.superResolutionOverride = value;
        if (index == 2 && mpv.mpv != null) mpv.videoOutput.setSdrToHdrLevel(mpv.mpv, value);
        state.settings.write(value, key);
        return Unit.INSTANCE;
    }
}
