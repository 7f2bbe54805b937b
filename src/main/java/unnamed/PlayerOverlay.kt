package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The player screen's overlay content. Its first composition starts playback through the
 * screen's bootstrap (PlaybackBootstrapTask), lifts the black shutter once the kernel has drawn a
 * frame and follows the kernel's position; every composition shows the player controls.
 */
class PlayerOverlay(
    @JvmField val strings: StringResources,
    @JvmField val activity: BasePlayerActivity,
    @JvmField val fontSpec: FontSpec?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // Whether the skip marks panel's title list is unfolded.
    private val skipTitlesOpen = mutableStateOf(false)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as ab2
        val kernel = activity.getPlayerCore()
        val bridge = activity.lazyPlayerHost.value as PlayerDataBridge
        val payload = activity.getLaunchPayload()
        var state = composer.Q()
        if (state === kq0.a) {
            state = ControlsState()
            composer.n0(state)
            start(state, kernel, bridge, payload)
        }
        state as ControlsState
        // The danmaku over the video, under the controls, once there are comments to show: the
        // view the engine draws into, refreshed each composition and torn down with the screen.
        if (state.danmaku.loadState.value != null) ActionDispatcher(25).invoke(composer.view { DanmakuView(activity).also(state.danmaku::attach) })
        PlaybackHelper.PlayerControls(kernel, state, { activity.handleBack() }, { next -> activity.switchKernel(next as PlayerLaunchPayload) }, bridge, payload, true, activity, null,
            activity.getKernel(), null, null, activity, false, null, null, composer, 0)
        // The skip marks panel (the settings' skip row opens it): a mark row marks the position as the intro's end or the
        // credits' start, a long press clears it.
        if (state.panel.getValue() == "skipMarks") {
            val episodes = state.episodes
            val marks = episodes.audioInfo
            fun mark(intro: Boolean, set: Boolean): Task = Task {
                val at = if (set) kernel.getPosition() else null
                if (intro) episodes.updateAudioInfo(SkipMarkers(at?.let { 0L }, at, null, null, at?.let { "user" }, null), true)
                else episodes.updateAudioInfo(SkipMarkers(null, null, at, null, null, at?.let { "user" }), false)
            }
            val introEnd = marks?.introEnd?.toInt()
            val creditsStart = marks?.creditsStart?.toInt()
            SkipMarkerPanel(strings, listOf(episodes.title ?: payload.mediaTitle ?: ""), 0, introEnd, introEnd ?: 0, marks?.introSource,
                mark(true, introEnd == null), { state.panel.setValue(null) }, true, creditsStart, creditsStart, marks?.creditsSource,
                mark(false, creditsStart == null), episodes.buildSnapshot().chapters, { kernel.getPosition() }, skipTitlesOpen, { Unit },
                { chapter -> kernel.seekTo((chapter as Chapter).startTime) }).invoke(composer, 0)
        }
        // The media info panel (the settings' media info row opens it); while it shows, FpsOverlayUpdater reads the kernel each second.
        if (state.panel.getValue() == "mediaInfo") {
            val info = state.mediaInfo ?: MediaInfoPanel(320f, strings, { state.panel.setValue(null) }, kernel, payload.mediaMetadata, mutableStateOf(0L), mutableStateOf(0L),
                mutableStateOf(emptyMap<String, Any?>()), mutableStateOf<TrackInfo?>(null)).also { panel ->
                state.mediaInfo = panel
                @Suppress("UNCHECKED_CAST")
                val updater = FpsOverlayUpdater(true, kernel, activity.window.decorView, panel.osdValues as MutableState<Map<String, Any?>>,
                    panel.trackInfo as MutableState<TrackInfo?>, panel.positionMs as MutableState<Long?>, panel.bufferMs as MutableState<Long?>)
                state.mediaInfoJob = activity.lifecycleScope.launch { updater.run() }
            }
            info.invoke(null, composer, 0)
        } else if (state.mediaInfo != null) {
            state.mediaInfoJob?.cancel()
            state.mediaInfo = null
        }
        return Unit
    }

    private fun start(state: ControlsState, kernel: PlaybackController, bridge: PlayerDataBridge, payload: PlayerLaunchPayload) {
        // EXO's start is already under way in audioOnlyHost, which the bootstrap then awaits; the
        // other kernels are loaded here. A reused, active kernel is left playing.
        val bootstrap = PlaybackBootstrapTask(activity.audioOnlyHost, kernel, mutableIntStateOf(0),
            mutableStateOf(PlaybackResult(PlaybackStatus.LOADING)), { _, _ -> }, bridge,
            payload, activity.startPaused, mutableStateOf(null), null)
        activity.lifecycleScope.launch { bootstrap.run(this) }
        val shutter = activity.shutterView
        if (shutter != null && shutter.visibility == View.VISIBLE) {
            activity.lifecycleScope.launch {
                while (!kernel.getPlaybackState().hasRenderedFrame) delay(100L)
                shutter.visibility = View.GONE
            }
        }
        val request = EpisodeRequest2(payload.seriesId, payload.currentSeasonId, payload.resourceId)
        val episodes = PlayerEpisodeController(activity.lifecycleScope, kernel, bridge, payload, request)
        state.episodes = episodes
        state.strings = strings
        @Suppress("UNCHECKED_CAST") val settings = PlayerSettings(payload.playerSettings as Map<String, Any?>)
        state.settings = MigrationStep(activity.lifecycleScope, bridge, settings, SubtitleSettingsMapper.fromSnapshot(settings))
        state.qualities = TrackStateModel(activity.lifecycleScope, kernel, bridge, payload, SwitchTracker(1L),
            Task { episodes.currentEpisodeId }, SuspendFunction2 { key, value -> state.settings.write(value, key as String) })
        // The video's fit chosen last time; an unknown name leaves it at FIT.
        val fit = runCatching { PlaybackHelper.aspectModeOf(settings.getString("aspectRatio", null)) }.getOrDefault(AspectMode.FIT)
        state.aspect.value = fit
        activity.setAspectMode(fit)
        // The comments matched to this episode through the bridge; each frame they follow the position.
        val danmaku = PlayerDanmakuController(activity.lifecycleScope, bridge, DanmakuSettings.DEFAULT)
        danmaku.episode = EpisodeInfo(payload.seriesId, episodes.currentEpisodeId)
        danmaku.keyword = payload.mediaTitle.orEmpty()
        danmaku.episodeTitle = payload.episodeTitle.orEmpty()
        danmaku.seasonNumber = payload.seasonNumber
        danmaku.episodeNumber = episodes.episodeNumber
        danmaku.strings = strings
        state.danmaku = danmaku
        danmaku.reload()
        activity.lifecycleScope.launch {
            try {
                while (true) {
                    danmaku.onFrame(kernel.getPosition())
                    delay(16L)
                }
            } finally {
                (danmaku.engine?.viewRef?.get() as? DanmakuView)?.let { ActionDispatcher(11).invoke(it) }
            }
        }
        // The series' episodes as its source lists them now, for the episode side sheet.
        activity.lifecycleScope.launch { episodes.fetchEpisodeList(false) }
        // "Add subtitle": the document picker; the picked file becomes the kernel's external subtitle.
        val picker = LauncherHolder()
        picker.launcher = ActiveLauncher { types, _ ->
            activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types as Array<*>), PICK_SUBTITLE)
        }
        activity.resultCallbacks[PICK_SUBTITLE] = ActionFunction2 { picked ->
            val uri = picked as Uri?
            if (uri != null) {
                val name = uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()
                kernel.showExternalSubtitle(ExternalSubtitle(uri.toString().hashCode(), uri.toString(), name.substringAfterLast('.', "").ifEmpty { null },
                    "", name, true))
            }
        }
        state.addSubtitle = FilePickerAction(LauncherCallbackAdapter(picker), 0)
        // The notification's next and previous, and what plays now for the session's result.
        activity.setEventListener(ExitContextHandles({ switchEpisode(activity, state, episodes.getNextEpisode()) },
            { switchEpisode(activity, state, episodes.getPreviousEpisode()) },
            { episodes.getNextEpisode() != null }, { episodes.getPreviousEpisode() != null }))
        activity.setSubtitleCallback {
            // The media source and play session are those the reports carry; after an episode switch
            // they and the chapters are those it resolved, and the media item is that episode.
            val snapshot = episodes.buildSnapshot()
            ExitInfo(if (episodes.currentEpisodeId == payload.currentEpisodeId) payload.mediaItem else episodes.currentEpisodeId,
                snapshot.seasonId, episodes.currentEpisodeId,
                state.reporter.mediaSourceId, episodes.title,
                episodes.index, episodes.episodeNumber, episodes.audioInfo, payload.seriesId, payload.resourceId, payload.resourceType,
                payload.resourceLogoUrl, payload.resourceName, state.reporter.playSessionId,
                snapshot.chapters, episodes.episodes, payload.audioStreams as List<AudioStream>, payload.embeddedSubtitleStreams as List<EmbeddedSubtitleStream>)
        }
        activity.lifecycleScope.launch {
            while (true) {
                state.refresh(kernel)
                delay(500L)
            }
        }
        // Progress reports: START once it plays, STOP at the end, at a kernel switch or fallback and
        // when the screen goes; an episode switch stops what played and starts the next (switchEpisode).
        // The reporter reads the season and episode number of what plays at each report.
        val reporter = PlaybackReporter(kernel, bridge, payload, request, { episodes.index }, { episodes.episodeNumber }, { true })
        state.reporter = reporter
        // The seek bar's preview frames of what plays, once its length is known, when the launch's
        // thumbnail config turns them on; each episode switched to asks anew under its own ids
        // (the reporter's content: its id, media source and play session).
        activity.lifecycleScope.launch {
            while (true) {
                val content = reporter.contentId
                while (kernel.getDuration() <= 0L) delay(500L)
                val config = NativePlayerLauncher.thumbnailConfig.value as? Map<String, Any?>
                state.thumbnailEnabled.value = config != null && PlayerSettings(config).getBoolean("progressThumbnailsEnabled", false)
                val frames = launch {
                    ProgressThumbnailCoroutine(state.thumbnailRequests, kernel.getDuration(), false, reporter.playSessionId ?: "", payload.resourceId ?: "",
                        content ?: "", reporter.mediaSourceId ?: "", payload.seriesId ?: "", episodes.index, episodes.episodeNumber,
                        state.thumbnailPath, state.previewPosition, state.thumbnailLoading, state.thumbnailEnabled, bridge, state.thumbnailAvailable,
                        state.previewSeek, state.thumbnailStart, state.thumbnailEnd).run(this)
                }
                while (reporter.contentId == content) delay(500L)
                frames.cancel()
            }
        }
        // The skip marks, a tracker for each episode; auto skip is supplementalSkipConfig's mode 2
        // unless its source is "off".
        val autoSkip = mutableStateOf(false)
        activity.lifecycleScope.launch {
            var skip: OutroSkipReference? = null
            var skipEpisode: String? = null
            while (true) {
                val config = NativePlayerLauncher.skipConfig.value as? Map<*, *>
                autoSkip.value = config != null && config["source"] != "off" && (config["mode"] as? Number)?.toInt() == 2
                if (skip == null || skipEpisode != episodes.currentEpisodeId) {
                    skipEpisode = episodes.currentEpisodeId
                    skip = OutroSkipReference(mutableStateOf(false), activity.getKernel(), episodes, kernel, settings, state,
                        mutableStateOf(false), mutableStateOf(false), state.qualities, payload, SkipWindowTracker(kernel, null), reporter, null,
                        mutableStateOf(false), mutableStateOf(false), null, mutableDoubleStateOf(0.0), mutableDoubleStateOf(0.0),
                        mutableStateOf(false), autoSkip, mutableStateOf(false), activity)
                }
                skip.invoke()
                delay(500L)
            }
        }
        val failure = Colors.mutableStateOf(null)
        val fallbackBlocked = mutableStateOf(false)
        activity.lifecycleScope.launch {
            try {
                // Playback that began before this listens has sent no PlayingChanged to it.
                if (kernel.isPlaying()) reporter.flushPending()
                kernel.eventFlow.collect { event ->
                    when (event) {
                        is PlayingChanged -> if (event.isPlaying) reporter.flushPending()
                        is PlaybackCompleted -> {
                            reporter.onPlaybackEnded()
                            if (state.sleepTimer.getValue() === SleepTimerEndOfVideo) state.stopForSleep(kernel)
                        }
                        is AssOverlayEvent -> if (state.assGeneration.value != event.generation) state.assGeneration.value = event.generation
                        is PlaybackError -> {
                            failure.value = PlayerUiSnapshot(false, false, false, kernel.getDuration(), true, event.message, event.kind,
                                false, kernel.getTrackInfo(), false, 0L, null, 0L)
                            val preferred = MutableValueHolder(mutableStateOf<KernelType?>(null), coroutineContext)
                            bridge.readAutoSwitchKernel(preferred)
                            val fallback = KernelFallbackContext(kernel, payload, activity.getKernel(), preferred.value)
                            Launcher.launch(this, null, null, PlayerKernelFallbackCoroutine(kernel, fallback, episodes, failure,
                                fallbackBlocked, reporter, { next -> activity.switchKernel(next as PlayerLaunchPayload) }, null), 3)
                        }
                    }
                }
            } finally {
                reporter.onPlaybackEnded()
            }
        }
    }

    companion object {
        private const val PICK_SUBTITLE = 4107

        /** Opens the cross-server sheet with the item's versions on the servers, as Dart lists them. */
        @JvmStatic
        fun listVersions(activity: BasePlayerActivity, bridge: PlayerDataBridge, payload: PlayerLaunchPayload, state: ControlsState) {
            activity.lifecycleScope.launch {
                state.versions.value = bridge.getCrossServerVersions(ServerVersionRequest(payload.mediaItem, payload.resourceId, false))
            }
        }

        /** Opens the subtitle search sheet with the episode's online subtitles, as Dart finds them. */
        @JvmStatic
        fun searchSubtitles(activity: BasePlayerActivity, bridge: PlayerDataBridge, payload: PlayerLaunchPayload, state: ControlsState) {
            val episodes = state.episodes
            activity.lifecycleScope.launch {
                state.onlineSubtitles.value = SubtitleSearchTask(true, episodes, payload, episodes.currentEpisodeId ?: payload.mediaItem,
                    activity.getPlayerCore(), bridge, EpisodeRequest2(payload.seriesId, payload.currentSeasonId, payload.resourceId)).search()
            }
        }

        /** A subtitle style choice: the shown subtitles take its settings in the kernel, and the player settings keep them. */
        @JvmStatic
        fun styleSubtitles(activity: BasePlayerActivity, kernel: PlaybackController, state: ControlsState, choice: Map<String, Any?>) {
            val step = state.settings
            val options = HashMap(step.currentState().toMpvOptions().options)
            options.putAll(choice)
            step.updateSubtitle(SubtitleSettingsMapper.fromSnapshot(PlayerSettings(options)))
            activity.lifecycleScope.launch { kernel.applySubtitleSettings(step.settings) }
        }

        /**
         * Plays the episode, when there is one, through the episode controller; the kernel loads it
         * once resolved, and the reports go on with it: STOP for what played, at its position, then
         * START for the episode under its ids; the danmaku is matched anew for it.
         */
        @JvmStatic
        fun switchEpisode(activity: BasePlayerActivity, state: ControlsState, target: Episode?): Boolean {
            if (target == null) return false
            val episodes = state.episodes
            val reporter = state.reporter
            // The switch makes the target the current episode before it loads: the STOP's numbers are taken now.
            val season = episodes.index
            val number = episodes.episodeNumber
            episodes.scheduleEpisodeSwitch(target, { prepared, switchId ->
                val playback = episodes.playback
                val danmaku = state.danmaku
                danmaku.episode = EpisodeInfo(danmaku.episode.seriesId(), prepared.episodeId)
                danmaku.episodeTitle = episodes.title.orEmpty()
                danmaku.seasonNumber = episodes.index
                danmaku.episodeNumber = episodes.episodeNumber
                danmaku.reload()
                activity.lifecycleScope.launch {
                    val kernel = activity.getPlayerCore()
                    val position = kernel.getPosition()
                    val duration = kernel.getDuration()
                    kernel.initialize(prepared)
                    reporter.updateState(prepared.episodeId, playback?.mediaSourceId, playback?.playSessionId, position, duration, prepared.startPositionMs,
                        reporter.sessionInfo.sourceId(), reporter.sessionInfo.seriesId(), reporter.playSessionId, season, number)
                    episodes.timeSource.release(switchId)
                }
            }, {})
            return true
        }
    }
}
