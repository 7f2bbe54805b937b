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
        return PlayerOverlay.switchEpisode(systemIntegration, uiStateHandle, next);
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
     * settings: the kernel (STOP for what played, then onSwitchKernel hands the launch to another
     * at the position), the skip marks and media info panels, and the sleep timer, whose minutes
     * count down on the seek bar, and on mpv the video enhance panel; the episode list,
     * cross-server and info buttons open the episode side sheet, the item's versions and its
     * details card.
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
            state.seek(controller, state.seekTarget);
            return Unit.INSTANCE;
        };
        m92 rewind = () -> {
            state.seek(controller, Math.max(0L, controller.getPosition() - skips.skipBackwardSeconds * 1000L));
            return Unit.INSTANCE;
        };
        m92 fastForward = () -> {
            long duration = controller.getDuration();
            long target = controller.getPosition() + skips.skipForwardSeconds * 1000L;
            state.seek(controller, duration > 0L ? Math.min(target, duration) : target);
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
        m92 previous = () -> PlayerOverlay.switchEpisode(activity, state, episodes.getPreviousEpisode());
        m92 next = () -> PlayerOverlay.switchEpisode(activity, state, episodes.getNextEpisode());
        m92 back = () -> onBack.invoke();
        m92 enhance = () -> {
            if (controller instanceof MpvPlayerCore) {
                MpvPlayerCore mpv = (MpvPlayerCore) controller;
                PlayerSettings settings = new PlayerSettings(payload.playerSettings);
                state.enhance.setValue(new int[]{mpv.superResolutionOverride != null ? mpv.superResolutionOverride : settings.getInt("mpvSuperResolutionType", 1),
                        ModifierUtil.clamp(settings.getInt("mpvFsrLevel", 2), 1, 3), mpv.videoOutput.sdrToHdrLevel, settings.getInt("mpvMotionInterpolationFps", 0)});
            }
            return Unit.INSTANCE;
        };
        // A menu opening closes the subtitle search sheet and the video enhance panel.
        java.util.function.Function<String, m92> opens = menu -> () -> {
            state.onlineSubtitles.setValue(null);
            state.enhance.setValue(null);
            state.menu.setValue(menu);
            return Unit.INSTANCE;
        };
        // The buttons' places, where their menus open.
        java.util.function.Function<String, o92> anchor = menu -> coordinates ->
                state.anchors.put(menu, GlassMenuKt.toIntRect(GlassMenuKt.getViewBoundsOnScreen((f43) coordinates, activity.getWindow().getDecorView())));
        TrackStateModel qualities = state.qualities;
        double speed = (Double) state.speed.getValue();
        m92 info = () -> {
            state.details.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        m92 crossServer = () -> {
            PlayerOverlay.listVersions(activity, bridge, payload, state);
            return Unit.INSTANCE;
        };
        m92 episodeList = () -> {
            state.episodeSheet.setValue(!(Boolean) state.episodeSheet.getValue());
            return Unit.INSTANCE;
        };
        // The kernel's own video view (EXO's ASS subtitles) lies under the controls, as the
        // subtitle overlay places it.
        c.a0(1197688209, state.assGeneration.getValue());
        Dimensions.androidView(new PlaybackControllerLambda(controller, 1), null, new CallbackAdapter2(1, controller, PlaybackController.class,
                "releaseSubtitleOverlay", "releaseSubtitleOverlay(Landroid/view/View;)V", 0, 12), null, c, 0, 20);
        c.q(false);
        boolean wide = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The gesture layer under the controls (PlayerGestures.layer), made once.
        Object gestures = c.Q();
        if (gestures == kq0.a) c.n0(gestures = PlayerGestures.layer(activity, controller, state, skips));
        c.g0();
        c.q0();
        hu5.f(ug2.S, c, gestures);
        c.s();
        PlayerUiKt.PlayerControls(enabled && !locked && (Boolean) state.visible.getValue(), true, new ep4(payload.mediaItem, payload.mediaTitle),
                (cv4) state.timings.getValue(), state.position, null, state.previewPosition.getValue() != null ? state.thumbnailPath.getValue() : null,
                (Boolean) state.thumbnailEnabled.getValue(), (Boolean) state.thumbnailAvailable.getValue(), playPause, seekPreview, seek, seekFinished,
                previous, next, rewind, fastForward, info, episodeList, opens.apply("audio"), opens.apply("subtitle"), opens.apply("speed"), opens.apply("quality"), crossServer, none, none, opens.apply("aspect"), none, back, lock,
                interaction, none, rotate, opens.apply("more"), null, anchor.apply("speed"), anchor.apply("quality"), anchor.apply("audio"), anchor.apply("subtitle"), null, null, null, (Long) state.sleepDeadline.getValue(), qt3.s, episodes.getPreviousEpisode() != null,
                episodes.getNextEpisode() != null, null, true, true, true, true, qualities.getTrackList().size() > 1, true, true, qualities.getTrackList().size() > 1, payload.crossServerEligible, payload.seriesId != null, false, false, false, true, true, wide,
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
                    controller.setActiveAudioTracks(java.util.List.of(track));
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
            // The subtitle panel's first entry: the document picker for a file of one's own.
            items.add(new GlassMenuItem(state.strings.get("addLocalSubtitle", "\u6dfb\u52a0\u672c\u5730\u5b57\u5e55"), false, () -> {
                state.addSubtitle.invoke();
                return close.b();
            }));
            items.add(new GlassMenuItem(state.strings.get("subtitleSearchTitle", "\u641c\u7d22\u5728\u7ebf\u5b57\u5e55"), false, () -> {
                PlayerOverlay.searchSubtitles(activity, bridge, payload, state);
                return close.b();
            }));
            // AI translation (the translate panel's live kind): on, Dart translates the kernel's lines into
            // the device's language through the bridge and each shows under its line; chosen again, off.
            items.add(new GlassMenuItem(state.strings.get("aiTranslate", "AI \u7ffb\u8bd1"), state.translator != null, () -> {
                state.translator = state.translator != null ? null : new SubtitleRenderer(activity.lifecycleScope,
                        (kotlin.jvm.functions.Function2) new TranslateCall(bridge, java.util.Locale.getDefault().getLanguage(), null, 1), result -> Unit.INSTANCE);
                controller.attachTranslator(state.translator);
                return close.b();
            }));
            items.add(new GlassMenuItem(state.strings.get("subtitleSettings", "\u5b57\u5e55\u6837\u5f0f"), false, opens.apply("subtitleStyle")));
        } else if ("subtitleStyle".equals(open)) {
            // The style's menus: each choice shows at once and is saved.
            for (String[] menu : SUBTITLE_STYLE_MENUS) items.add(new GlassMenuItem(state.strings.get(menu[0], menu[1]), false, opens.apply(menu[0])));
        } else if (open instanceof String && ((String) open).startsWith("subtitleStyle")) {
            SubtitleSettingsState style = state.settings.currentState();
            java.util.LinkedHashMap<String, java.util.Map<String, Object>> choices = new java.util.LinkedHashMap<>();
            if ("subtitleStyleSize".equals(open)) {
                for (double scale : new double[]{0.75, 1.0, 1.25, 1.5, 2.0}) choices.put(scale + "x", java.util.Map.of("subtitleScale", scale));
            } else if ("subtitleStyleColor".equals(open)) {
                choices.put("\u767d\u8272", java.util.Map.of("subtitleColor", "#FFFFFF"));
                choices.put("\u9ec4\u8272", java.util.Map.of("subtitleColor", "#FFFF00"));
                choices.put("\u9752\u8272", java.util.Map.of("subtitleColor", "#00FFFF"));
                choices.put("\u7eff\u8272", java.util.Map.of("subtitleColor", "#00FF00"));
            } else if ("subtitleStylePosition".equals(open)) {
                choices.put("\u5e95\u90e8", java.util.Map.of("subtitlePosition", 95));
                choices.put("\u504f\u4e0a", java.util.Map.of("subtitlePosition", 85));
                choices.put("\u5c45\u4e2d", java.util.Map.of("subtitlePosition", 50));
            } else if ("subtitleStyleBackground".equals(open)) {
                choices.put(state.strings.get("off", "\u5173\u95ed"), java.util.Map.of("subtitleBorderSize", 0.0, "subtitleShadowOffset", 0.0));
                choices.put("\u63cf\u8fb9", java.util.Map.of("subtitleBorderSize", 3.0, "subtitleShadowOffset", 0.0));
                choices.put("\u9634\u5f71", java.util.Map.of("subtitleBorderSize", 0.0, "subtitleShadowOffset", 2.0));
            } else {
                // The fonts SubtitleFontManager knows: the system's and the bundled one.
                choices.put(state.strings.get("subtitleFontSystemDefault", "\u7cfb\u7edf\u9ed8\u8ba4"), java.util.Map.of("subtitleFont", "", "subtitleFontDisplayName", "", "subtitleFontDir", ""));
                java.io.File font = SubtitleFontManager.INSTANCE.getSubtitleFontFile(activity);
                String family = font != null ? SubtitleFontManager.readFontFamilyName(font) : null;
                if (family != null) choices.put(family, java.util.Map.of("subtitleFont", family, "subtitleFontDisplayName", family, "subtitleFontDir", font.getParent()));
            }
            java.util.Map<String, Object> now = new java.util.HashMap<>(style.toMpvOptions().options);
            for (java.util.Map.Entry<String, java.util.Map<String, Object>> choice : choices.entrySet()) {
                boolean chosen = choice.getValue().entrySet().stream().allMatch(entry -> String.valueOf(entry.getValue()).equals(String.valueOf(now.get(entry.getKey()))));
                items.add(new GlassMenuItem(choice.getKey(), chosen, () -> {
                    PlayerOverlay.styleSubtitles(activity, controller, state, choice.getValue());
                    return close.b();
                }));
            }
        } else if ("more".equals(open)) {
            items.add(new GlassMenuItem(state.strings.get("playerKernel", "播放内核"), false, opens.apply("kernel")));
            if (controller instanceof MpvPlayerCore) {
                items.add(new GlassMenuItem(state.strings.get("videoEnhancement", "画质增强"), false, () -> {
                    close.b();
                    return enhance.b();
                }));
            }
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
                        finishLoad(state.reporter, onSwitchKernel, now.createPayload(episodes.buildSnapshot(), state.reporter).withKernel(kernel.name(), now.toKernelInfo(tracks)));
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
        if (state.enhance.getValue() != null) {
            videoEnhance((MpvPlayerCore) controller, state, state.strings, c);
        }
        if (locked) {
            // While locked only this button shows; it brings the controls back.
            bn5.g(0.0F, 0, 0, () -> {
                state.locked.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, wz0.b, c, null, "Unlock", false, false);
        }
        if ((Boolean) state.episodeSheet.getValue()) {
            // The episode side sheet: the series' seasons and their episodes; a tap plays that episode.
            c.c0(-1127705542);
            Task closeSheet = () -> {
                state.episodeSheet.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            ActionFunction2 play = episode -> {
                closeSheet.invoke();
                return PlayerOverlay.switchEpisode(activity, state, (Episode) episode);
            };
            EpisodeComposablesKt.SeasonSection(true, episodes.getEpisodes(), episodes.getCurrentEpisodeId(), episodes.getPreviewState().getValue(),
                    payload.imageHeaders, play, closeSheet, c, 0);
            c.t();
        }
        List<?> versions = (List<?>) state.versions.getValue();
        if (versions != null) {
            // The cross-server sheet: a version a row; a choice plays it at the current position.
            c.c0(-1740531914);
            if (versions.isEmpty()) emptySheet(c, new StringResources(payload.nativeStrings).getString("noOtherVersions", "\u6682\u65e0\u5176\u4ed6\u7248\u672c"), state.versions, state);
            for (Object entry : versions) {
                EpisodeRequest version = (EpisodeRequest) entry;
                sheetRow(c, version.serverName + " \u00b7 " + (version.versionKey != null ? version.versionKey : version.title), () -> {
                    state.versions.setValue(null);
                    // The reports go on with the version: STOP for what played, under its server and numbers, then START under the version's ids.
                    PlaybackReporter reporter = state.reporter;
                    long position = controller.getPosition(), duration = controller.getDuration();
                    String server = reporter.sessionInfo.sourceId(), series = reporter.sessionInfo.seriesId();
                    Integer season = episodes.getIndex(), number = episodes.getEpisodeNumber();
                    episodes.scheduleSeriesLoad(version, position, resolved -> {
                        ResolvedPlayback playback = (ResolvedPlayback) resolved;
                        reporter.updateState(version.id, playback.mediaSourceId, playback.playSessionId, position, duration, position, server, series, reporter.playSessionId, season, number);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
            c.t();
        }
        List<?> found = (List<?>) state.onlineSubtitles.getValue();
        if (found != null) {
            // The subtitle search sheet: a subtitle a row; a choice becomes the kernel's external subtitle.
            c.c0(-1740531915);
            if (found.isEmpty()) emptySheet(c, state.strings.get("subtitleSearchNoResults", "\u672a\u627e\u5230\u5339\u914d\u7684\u5b57\u5e55"), state.onlineSubtitles, state);
            for (Object entry : found) {
                SubtitleSearchResult result = (SubtitleSearchResult) entry;
                sheetRow(c, result.name + (result.language.isEmpty() ? "" : " \u00b7 " + result.language)
                        + (result.format == null ? "" : " \u00b7 " + result.format.toUpperCase(java.util.Locale.ROOT)), () -> {
                    state.onlineSubtitles.setValue(null);
                    controller.showExternalSubtitle(new ExternalSubtitle(result.id, result.url, result.format, result.language, result.name, true));
                    return Unit.INSTANCE;
                });
            }
            c.t();
        }
        MediaDetails details = payload.mediaDetails;
        if ((Boolean) state.details.getValue() && details != null) {
            // The details card: rating and date, overview and cast; its round button closes it.
            c.c0(-1306218227);
            FallbackLoader closeCard = () -> {
                state.details.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            new CreditsCard(320.0F, closeCard, details.rating, details.releaseDate, new StringResources(payload.nativeStrings), details.description,
                    details.cast, payload.imageHeaders, payload.episodeTitle, payload.mediaTitle).invoke(null, c, 0);
            c.t();
        }
        n55 scope = c.u();
        if (scope != null) {
            scope.d = new LayoutUpdater(controller, controlsState, onBack, onSwitchKernel, bridge, payload, enabled, activity, videoRect, kernelType, secondaryTask, secondaryAction, secondaryActivity, secondaryFlag, thirdTask, config, changed);
        }
    }

    // A sheet's row: its text; a tap runs onClick.
    static void sheetRow(ab2 c, String label, Task onClick) {
        c.startReusableNode();
        c.createNode(ComposerEvents.NODE_FACTORY);
        ComposerUtil.set(NodeSetters.SET_MODIFIER, c, ComposeHelpers.clickable(Arrangement.INSTANCE, true, null, onClick, 0));
        TextViews.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        c.endGroup(true);
    }

    // An empty sheet says why, and its close button, as the media info panel's, closes it.
    static void emptySheet(ab2 c, String message, BooleanState sheet, ControlsState state) {
        TextViews.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        bn5.g(0.0F, 0, 0, () -> {
            sheet.setValue(null);
            return Unit.INSTANCE;
        }, wz0.b, c, null, state.strings.get("close", "\u5173\u95ed"), false, true);
    }

    // The subtitle style's menus: their names and titles.
    static final String[][] SUBTITLE_STYLE_MENUS = {{"subtitleStyleSize", "\u5b57\u5e55\u5927\u5c0f"}, {"subtitleStyleColor", "\u5b57\u5e55\u989c\u8272"},
            {"subtitleStylePosition", "\u5b57\u5e55\u4f4d\u7f6e"}, {"subtitleStyleBackground", "\u5b57\u5e55\u80cc\u666f"}, {"subtitleStyleFont", "\u5b57\u4f53"}};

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
