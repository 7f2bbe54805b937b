package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The player screen's helpers that its tasks call. */
public final class PlaybackHelper {
    // Ids for the screen's fallback and retry runs.
    public static final java.util.concurrent.atomic.AtomicInteger nextFallbackId = new java.util.concurrent.atomic.AtomicInteger();
    // The speed menu's choices, and the video fits as the settings name them (AspectMode's order) and as the menu shows them.
    static final double[] SPEEDS = {0.5, 0.75, 1.0, 1.25, 1.5, 2.0};
    static final String[] ASPECT_NAMES = {"fit", "fill", "stretch", "fitWidth", "fitHeight"};
    static final String[] ASPECT_LABELS = {"Fit", "Fill", "Stretch", "Fit width", "Fit height"};

    private PlaybackHelper() {
    }

    /** Ends the progress report of what played (STOP) and hands the launch on to its kernel. */
    public static void finishLoad(PlaybackReporter reporter, ActionFunction2 dispatcher, PlayerLaunchPayload payload) {
        reporter.onPlaybackEnded();
        dispatcher.invoke(payload);
    }

    /** The fit a saved "aspectRatio" names; any other name is refused. */
    public static AspectMode aspectModeOf(String name) {
        int index = java.util.Arrays.asList(ASPECT_NAMES).indexOf(name);
        if (index < 0) throw new IllegalArgumentException("Unknown aspect ratio: " + name);
        return AspectMode.values()[index];
    }

    // A track's name in its menu: its title, else its language, else its number.
    static String trackLabel(String title, String language, int index) {
        return !title.isBlank() ? title : !language.isBlank() ? language : "#" + (index + 1);
    }

    public static boolean readBooleanValue(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * One step of the skip marks as playback goes (OutroSkipReference runs it): the tracker follows
     * the position against the episode's marks; with auto skip on, the intro is skipped to its end
     * and the credits go on to the next episode, each once an episode. True when the next episode
     * was started.
     */
    public static boolean handlePlayerUpdate(MutableState outroSkipState, KernelType kernelType, PlayerEpisodeController episodeController, PlaybackController playerCore, PlayerSettings episodeSettings, ControlsState uiStateHandle, MutableState isPlaying, MutableState isBuffering, TrackStateModel qualityController, PlayerLaunchPayload launchPayload, SkipWindowTracker skipCoordinator, PlaybackReporter progressController, Object analyticsObserver, MutableState showSkipButton, MutableState outroVisible, PlayerDanmakuController danmakuController, androidx.compose.runtime.MutableDoubleState skipStartTime, androidx.compose.runtime.MutableDoubleState skipEndTime, MutableState hasSkipped, MutableState autoSkipEnabled, MutableState outroSkipped, BasePlayerActivity systemIntegration) {
        SkipMarkers markers = episodeController.getAudioInfo();
        skipCoordinator.skipWindow = markers;
        long position = playerCore.getPosition();
        skipCoordinator.onPositionChanged(position);
        if (markers == null || !readBooleanValue(autoSkipEnabled)) return false;
        if (skipCoordinator.skipStarted && !readBooleanValue(hasSkipped) && markers.end != null && position < markers.end) {
            hasSkipped.setValue(Boolean.TRUE);
            playerCore.seekTo(markers.end);
        }
        if (!skipCoordinator.skipEnded || readBooleanValue(outroSkipped)) return false;
        outroSkipped.setValue(Boolean.TRUE);
        Episode next = episodeController.getNextEpisode();
        if (next == null) return false;
        progressController.onPlaybackEnded();
        return PlayerOverlay.switchEpisode(systemIntegration, episodeController, next);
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
     * previous and next episodes, lock, rotate and back (onBack). Speed, quality, audio and
     * subtitle tracks and aspect ratio open their menus at their buttons; "more" opens the
     * settings: the kernel (onSwitchKernel hands the launch to another at the position), the
     * skip marks and media info panels, and the sleep timer, whose minutes count down on the seek bar.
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
        java.util.function.Function<String, m92> opens = menu -> () -> {
            state.menu.setValue(menu);
            return Unit.INSTANCE;
        };
        // The buttons' places, where their menus open.
        o92 speedAt = coordinates -> state.anchors.put("speed", GlassMenuKt.toIntRect(GlassMenuKt.getViewBoundsOnScreen((f43) coordinates, activity.getWindow().getDecorView())));
        o92 qualityAt = coordinates -> state.anchors.put("quality", GlassMenuKt.toIntRect(GlassMenuKt.getViewBoundsOnScreen((f43) coordinates, activity.getWindow().getDecorView())));
        o92 audioAt = coordinates -> state.anchors.put("audio", GlassMenuKt.toIntRect(GlassMenuKt.getViewBoundsOnScreen((f43) coordinates, activity.getWindow().getDecorView())));
        o92 subtitleAt = coordinates -> state.anchors.put("subtitle", GlassMenuKt.toIntRect(GlassMenuKt.getViewBoundsOnScreen((f43) coordinates, activity.getWindow().getDecorView())));
        TrackStateModel qualities = state.qualities;
        double speed = (Double) state.speed.getValue();
        boolean wide = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        PlayerUiKt.PlayerControls(enabled && !locked && (Boolean) state.visible.getValue(), true, new ep4(payload.mediaItem, payload.mediaTitle),
                (cv4) state.timings.getValue(), state.position, null, null, false, false, playPause, null, seek, seekFinished,
                previous, next, rewind, fastForward, none, none, opens.apply("audio"), opens.apply("subtitle"), opens.apply("speed"), opens.apply("quality"), none, none, none, opens.apply("aspect"), none, back, lock,
                interaction, none, rotate, opens.apply("more"), null, speedAt, qualityAt, audioAt, subtitleAt, null, null, null, (Long) state.sleepDeadline.getValue(), qt3.s, episodes.getPreviousEpisode() != null,
                episodes.getNextEpisode() != null, null, true, true, true, true, qualities.getTrackList().size() > 1, true, true, qualities.getTrackList().size() > 1, false, false, false, false, false, true, true, wide,
                speed + "x", video != null ? video.height + "p" : null, video != null ? video.codec : null, video != null ? video.bitrate : null,
                video != null ? video.frameRate : null, null, null, payload.resourceName, null,
                episodes.getTitle(), episodes.getIndex(), episodes.getEpisodeNumber(), null, null, null, null, false, () -> false, null,
                false, c, 0, 0);
        // The open menu lists its choices; a choice applies and closes it.
        Object open = state.menu.getValue();
        m92 close = () -> {
            state.menu.setValue(null);
            return Unit.INSTANCE;
        };
        java.util.ArrayList<GlassMenuItem> items = new java.util.ArrayList<>();
        if ("speed".equals(open)) {
            for (double choice : SPEEDS) {
                items.add(new GlassMenuItem(choice + "x", choice == speed, () -> {
                    controller.setSpeed(choice);
                    state.speed.setValue(choice);
                    return close.b();
                }));
            }
        } else if ("quality".equals(open)) {
            for (Object option : qualities.getTrackList()) {
                LaunchQualityOption quality = (LaunchQualityOption) option;
                items.add(new GlassMenuItem(quality.label, quality.id.equals(qualities.selectedId.getValue()), () -> {
                    qualities.selectTrack(quality, () -> Unit.INSTANCE);
                    return close.b();
                }));
            }
        } else if ("audio".equals(open) && tracks != null) {
            for (AudioTrack track : tracks.audioTracks) {
                items.add(new GlassMenuItem(trackLabel(track.title, track.language, tracks.audioTracks.indexOf(track)), track.selected, () -> {
                    controller.updateTracks(java.util.List.of(track));
                    return close.b();
                }));
            }
        } else if ("subtitle".equals(open) && tracks != null) {
            boolean off = controller.isSubtitleDisabled();
            for (SubtitleTrack track : tracks.subtitleTracks) {
                items.add(new GlassMenuItem(trackLabel(track.title, track.language, tracks.subtitleTracks.indexOf(track)), track.selected && !off, () -> {
                    controller.setActiveSubtitleTracks(java.util.List.of(track));
                    return close.b();
                }));
            }
            items.add(new GlassMenuItem(state.strings.get("off", "关闭"), off, () -> {
                controller.setActiveSubtitleTracks(java.util.Collections.emptyList());
                return close.b();
            }));
        } else if ("more".equals(open)) {
            items.add(new GlassMenuItem(state.strings.get("playerKernel", "播放内核"), false, opens.apply("kernel")));
            items.add(new GlassMenuItem(state.strings.get("skipIntroOutroTitle", "跳过片头/片尾"), false, () -> {
                state.panel.setValue("skipMarks");
                return close.b();
            }));
            items.add(new GlassMenuItem(state.strings.get("mediaInfo", "OSD 信息"), false, () -> {
                state.panel.setValue("mediaInfo");
                return close.b();
            }));
            items.add(new GlassMenuItem(state.strings.get("sleepTimer", "定时关闭"), state.sleepTimer.getValue() != null, opens.apply("sleep")));
        } else if ("kernel".equals(open)) {
            // The kernel that plays is not loaded again.
            for (KernelType kernel : KernelType.values()) {
                items.add(new GlassMenuItem(kernel.name(), kernel == kernelType, () -> {
                    if (kernel != kernelType) {
                        KernelFallbackContext now = new KernelFallbackContext(controller, payload, kernelType, null);
                        onSwitchKernel.invoke(now.createPayload(episodes.buildSnapshot()).withKernel(kernel.name(), now.toKernelInfo(tracks)));
                    }
                    return close.b();
                }));
            }
        } else if ("aspect".equals(open)) {
            ActionDispatcher3 fit = new ActionDispatcher3(activity, state.aspect, state.settings, 23);
            for (AspectMode mode : AspectMode.values()) {
                items.add(new GlassMenuItem(ASPECT_LABELS[mode.ordinal()], mode == state.aspect.getValue(), () -> {
                    fit.invoke(mode);
                    return close.b();
                }));
            }
            // Its button reports no place: the menu opens over the screen.
            android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            state.anchors.put("aspect", new bw2(0, 0, screen.widthPixels, screen.heightPixels));
        }
        android.util.DisplayMetrics window = activity.getResources().getDisplayMetrics();
        // The settings' menus have no button of their own: they open over the screen.
        if (open != null && !state.anchors.containsKey(open)) state.anchors.put((String) open, new bw2(0, 0, window.widthPixels, window.heightPixels));
        ChangeCallback sleep = choice -> {
            state.sleepTimer.setValue(choice);
            state.sleepDeadline.setValue(choice instanceof SleepTimerMinutes ? android.os.SystemClock.elapsedRealtime() + ((SleepTimerMinutes) choice).minutes * 60_000L : null);
            return Unit.INSTANCE;
        };
        SleepTimerMenuKt.SleepTimerMenu("sleep".equals(open), state.anchors.get(open), ((long) window.widthPixels << 32) | window.heightPixels,
                (SleepTimerOption) state.sleepTimer.getValue(), sleep, close, c, 0);
        GlassMenuKt.GlassMenuListPopup(open != null && !"sleep".equals(open), state.anchors.get(open), ((long) window.widthPixels << 32) | window.heightPixels, close,
                220.0F, 240.0F, items, c, 0);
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
