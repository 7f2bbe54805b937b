/*
 * Keeps the player's episode state for one launch as Compose state seeded from the launch payload:
 * episode list, current id, title, season and episode numbers, skip markers and chapters. It also
 * resolves playback for plain loads, preloads and switches. fetchEpisodeList refreshes the list
 * from the repository and, when not forced, fills gaps in the current episode's metadata.
 * preloadNext starts resolving the following episode in scope and parks the outcome in a
 * PreloadHandoff, which resolvePreload consumes or falls back from when scheduleEpisodeSwitch
 * runs. Switches take a token from timeSource and only a still-current one writes the new
 * episode's state, while loadEpisode uses requestCounter so only its latest request publishes.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * episodeRequest is read again after each suspension, so a change of series, season or source made
 * during a load can be seen and its stale result dropped.
 */
class PlayerEpisodeController(
    private val scope: CoroutineScope,
    internal val networkMonitor: PlaybackController,
    internal val episodeRepository: PlayerDataBridge,
    private val sourceConfig: PlayerLaunchPayload,
    internal val episodeRequest: EpisodeRequest2,
) {
    /**
     * The casts widen the payload's lists to the element types kept here; episodeList is only ever
     * replaced as a whole.
     */
    internal val episodeList = mutableStateOf(sourceConfig.episodes as List<Episode>)
    internal val currentEpisodeIdState = mutableStateOf(sourceConfig.currentEpisodeId)
    internal val currentTitle = mutableStateOf(sourceConfig.episodeTitle)
    /**
     * currentIndex carries a season number: it is seeded from the payload's seasonNumber and later
     * set from an episode's seasonNumber.
     */
    internal val currentIndex = mutableStateOf(sourceConfig.seasonNumber)
    internal val currentEpisodeNumber = mutableStateOf(sourceConfig.episodeNumber)
    /**
     * These five are filled by updateEpisodeMetadata, each only while still null, blank or empty,
     * and episode switches leave them as they are.
     */
    private val seriesName = mutableStateOf<String?>(null)
    private val episodeOverview = mutableStateOf<String?>(null)
    private val rating = mutableStateOf<Double?>(null)
    private val releaseDate = mutableStateOf<String?>(null)
    private val badges = mutableStateOf<List<String>>(emptyList())
    private val mediaItemId = mutableStateOf(sourceConfig.mediaItem)
    /**
     * The intro and credits markers shown for the current episode; updateAudioInfo,
     * mergeSkipMarkers and switches all rewrite it.
     */
    internal val selectedAudioInfo = mutableStateOf<SkipMarkers?>(sourceConfig.skipMarkers)
    /**
     * pendingPreviewUrl, pendingPreviewError, requestKey and loading are written only by
     * loadEpisode.
     */
    private val pendingPreviewUrl = mutableStateOf<String?>(null)
    private val pendingPreviewError = mutableStateOf<String?>(null)
    private val requestKey = mutableStateOf("")
    private val loading = mutableStateOf(false)
    private val readyState = mutableStateOf(false)
    private val subtitleSelectionSet = mutableStateOf(false)
    /**
     * audioInfo reads go through this derived state, so Compose readers are notified whenever
     * selectedAudioInfo changes.
     */
    private val audioInfoState = derivedStateOf { selectedAudioInfo.value }
    private val chapters = mutableStateOf(sourceConfig.chapters as List<Chapter>)
    val previewState = mutableStateOf<EpisodePrefetchState?>(null)

    // Only reuse the previously chosen video track when the launch payload asks for it.
    private val initialHandoff = sourceConfig.playerSettings["rememberVideoTrack"]
        .let { it as? Boolean == true }
        .takeIf { it }
        ?.let { sourceConfig.playbackInfo?.let { tracks -> tracks.qualityOptions.firstOrNull { option -> (option as LaunchQualityOption).id == tracks.currentQualityId } as LaunchQualityOption? } }

    /**
     * begin hands out a token per switch or version load; isCurrent decides whether a resolved
     * switch may still apply, and preloadNext does nothing while isSwitching is true.
     */
    @JvmField val timeSource = SwitchTracker(1)
    private var preloadHandoff: PreloadHandoff? = null
    /**
     * lastPreloadEpisodeId names the target that preloadAttempts counts for; each target gets at
     * most 2 attempts.
     */
    private var lastPreloadEpisodeId: String? = null
    private var preloadAttempts = 0
    /**
     * Compared with SystemClock.elapsedRealtime before a failed handoff for the same target may be
     * retried.
     */
    private var lastPreloadRetryTime = 0L
    /**
     * Incremented by each loadEpisode call, so a finished load can tell whether a newer one has
     * started since.
     */
    private var requestCounter = 0L
    private var loadJob: Job? = null
    /**
     * Set by updateAudioInfo; once true, updateEpisodeMetadata stops merging the episode's own
     * skip markers into selectedAudioInfo.
     */
    internal var metadataResolved = false
    // The playback the last episode or version switch resolved: its media source and play session.
    internal var playback: ResolvedPlayback? = null

    val currentEpisodeId: String? get() = currentEpisodeIdState.value
    val episodeNumber: Int? get() = currentEpisodeNumber.value
    val title: String? get() = currentTitle.value
    val index: Int? get() = currentIndex.value
    val episodes: List<Episode> get() = episodeList.value
    val isReady: Boolean get() = readyState.value
    val audioInfo: SkipMarkers? get() = audioInfoState.value

    /**
     * The arguments are positional, so their order must match EpisodeSnapshot's constructor;
     * season, series and source come from the live request, not the payload.
     */
    fun buildSnapshot(): EpisodeSnapshot {
        return EpisodeSnapshot(
            currentEpisodeId,
            episodeRequest.seasonId.value,
            episodeRequest.seriesId(),
            episodeRequest.sourceId(),
            title,
            index,
            episodeNumber,
            audioInfo,
            chapters.value,
        )
    }

    /**
     * title fills two positions. The video-track fields come from initialHandoff and are all null
     * unless the payload asked to remember the track.
     */
    fun createRequest(
        episodeId: String,
        sourceId: String?,
        seriesId: String?,
        title: String?,
    ): PlaybackUrlRequest {
        val track = initialHandoff
        return PlaybackUrlRequest(
            episodeId,
            title,
            title,
            track?.label,
            track?.width,
            track?.height,
            track?.bitrate,
            track?.frameRate,
            track?.isHdr,
            track?.hasDolbyVision,
            null,
            null,
            false,
            sourceId,
            seriesId,
            0,
        )
    }

    /**
     * Each event from networkMonitor.eventFlow triggers a forced list refresh, which skips the
     * metadata update; collect never returns here, so this runs until cancelled.
     */
    suspend fun prefetchEpisodes(): Nothing {
        networkMonitor.eventFlow.collect {
            fetchEpisodeList(forceRefresh = true)
        }
    }

    suspend fun fetchEpisodeList(forceRefresh: Boolean) {
        // Without a series id there is no list to load and nothing changes.
        val seriesId = episodeRequest.seriesId() ?: return
        val sourceId = episodeRequest.sourceId()
        val seasonId = episodeRequest.seasonId.value
        val episodeResult = try {
            episodeRepository.loadEpisodes(EpisodeListRequest(seriesId, seasonId, sourceId, currentEpisodeId))
        } catch (err: Throwable) {
            // Cancellation is rethrown so a cancelled caller isn't logged and treated as a failed
            // load.
            if (err is CancellationException) throw err
            Log.w("PlayerEpisodeController", "Failed to load episode list for series $seriesId", err)
            null
        }
        // Even if loadEpisodes returned, a cancelled coroutine stops here before touching any
        // state.
        coroutineContext.ensureActive()
        // Drop the result when the request changed while loading.
        if (sourceId != episodeRequest.sourceId() ||
            seriesId != episodeRequest.seriesId() ||
            seasonId != episodeRequest.seasonId.value
        ) {
            return
        }
        // A failed load keeps the current list only while the request still matches the payload's
        // source, series and season. Example: after moving to another season a failure empties the
        // list rather than showing the old season's episodes.
        if (episodeResult != null) {
            episodeList.value = episodeResult
        } else if (
            episodeRequest.sourceId() != sourceConfig.resourceId ||
            episodeRequest.seriesId() != sourceConfig.seriesId ||
            episodeRequest.seasonId.value != sourceConfig.currentSeasonId
        ) {
            episodeList.value = emptyList()
        }
        // Forced refreshes come from prefetchEpisodes; the unforced one from cancelPreload also
        // fills metadata.
        if (!forceRefresh) {
            updateEpisodeMetadata()
        }
    }

    /**
     * Values already set by the payload or a switch win, since each field is filled only when
     * empty; chapters are the exception and are replaced whenever the episode has any.
     */
    private fun updateEpisodeMetadata() {
        val episodeId = currentEpisodeId ?: return
        val current = episodes.firstOrNull { it.id == episodeId } ?: return
        val chapterList = current.chapters
        val title = title
        if (title.isNullOrBlank()) currentTitle.value = current.title.takeIf { it.isNotBlank() }
        if (index == null) currentIndex.value = current.seasonNumber
        if (episodeNumber == null) currentEpisodeNumber.value = current.episodeNumber
        // Before updateAudioInfo has run, the current markers keep their fields and only the gaps
        // come from the episode.
        if (!metadataResolved) {
            selectedAudioInfo.value = mergeSkipMarkers(current.skipMarkers, selectedAudioInfo.value)
        }
        if (episodeOverview.value == null) episodeOverview.value = current.description?.takeIf { it.isNotBlank() }
        if (rating.value == null) rating.value = current.rating
        if (releaseDate.value == null) releaseDate.value = current.airDate?.takeIf { it.isNotBlank() }
        if (badges.value.isEmpty()) badges.value = current.badges
        if (seriesName.value.isNullOrBlank()) seriesName.value = current.seriesName?.takeIf { it.isNotBlank() }
        if (chapterList.isNotEmpty()) chapters.value = chapterList
    }

    /**
     * Works by position in the list. Example: with 3 episodes and the current one at index 2, 2 >=
     * 2 gives null; an empty or unmatched id also gives null.
     */
    fun getNextEpisode(): Episode? {
        val current = episodes
        val currentId = currentEpisodeId
        val currentIdx = if (currentId.isNullOrEmpty()) -1 else current.indexOfFirst { it.id == currentId }
        if (currentIdx < 0 || currentIdx >= current.size - 1) return null
        return current[currentIdx + 1]
    }

    /**
     * Null for the first episode and for an empty or unmatched current id.
     */
    fun getPreviousEpisode(): Episode? {
        val current = episodes
        val currentId = currentEpisodeId
        val currentIdx = if (currentId.isNullOrEmpty()) -1 else current.indexOfFirst { it.id == currentId }
        if (currentIdx <= 0) return null
        return current[currentIdx - 1]
    }

    /**
     * source only labels the log line.
     */
    fun preloadNext(source: String) {
        if (!networkMonitor.isPreloadEnabled()) return
        if (timeSource.isSwitching()) return
        val next = getNextEpisode() ?: return
        val nextId = next.id
        val existingHandoff = preloadHandoff
        // A handoff for the same target that is still live is kept unless it failed, fewer than 2
        // attempts were made and the retry time has passed; a cancelled one is dropped as stale
        // and logged.
        if (existingHandoff != null && existingHandoff.targetEpisodeId == nextId) {
            if (!existingHandoff.cancelled) {
                // A live handoff is only replaced after a failed attempt whose retry time has passed.
                if (previewState.value?.phase != PrefetchState.FAILED ||
                    preloadAttempts >= 2 || SystemClock.elapsedRealtime() < lastPreloadRetryTime
                ) return
                if (preloadHandoff === existingHandoff) preloadHandoff = null
            }
            if (preloadHandoff === existingHandoff) {
                preloadHandoff = null
                AppLogger.log(
                    "WARN",
                    networkMonitor.playerType.name.lowercase(),
                    "preload stale handoff cleared targetEpisodeId=${existingHandoff.targetEpisodeId} reason=guard_idle",
                    null,
                )
            }
        }
        // A new target restarts the count. Example: for episode E5, calls one and two resolve
        // (attempt 1/2, 2/2) and a third returns at the next check until the target changes or
        // cancelPreload resets it.
        if (lastPreloadEpisodeId != nextId) {
            lastPreloadEpisodeId = nextId
            preloadAttempts = 0
        }
        if (preloadAttempts >= 2) return
        preloadAttempts += 1
        lastPreloadRetryTime = 0L
        // Any earlier handoff, for instance one for a different target, is marked cancelled before
        // it is replaced.
        preloadHandoff?.cancelled = true
        val handoff = PreloadHandoff(nextId)
        preloadHandoff = handoff
        setPreloadState(EpisodePrefetchState(nextId, PrefetchState.RESOLVING))
        AppLogger.log(
            "INFO",
            networkMonitor.playerType.name.lowercase(),
            "preload trigger $source currentEpisodeId=${currentEpisodeId ?: "unknown"} targetEpisodeId=$nextId attempt=$preloadAttempts/2",
            null,
        )
        // FAILED is published only if this handoff is still the live one, so a superseded attempt
        // can't overwrite a newer preload's state; the deferred is completed in every case.
        scope.launch {
            val result = runCatching {
                episodeRepository.resolvePlayback(loadEpisodeFor(this@PlayerEpisodeController, nextId))
            }
            if (result.isFailure && preloadHandoff === handoff) {
                setPreloadState(EpisodePrefetchState(nextId, PrefetchState.FAILED))
            }
            handoff.deferred.complete(result)
        }
    }

    /**
     * Each call supersedes the previous one. Its job is cancelled, and because cancellation only
     * takes effect at a suspension, the requestId checks still guard results that arrive anyway.
     */
    fun loadEpisode(requestedStartPosMs: Long, episodeId: String, sourceId: String?, seriesId: String?, title: String?) {
        val requestId = ++requestCounter
        loadJob?.cancel()
        loading.value = false
        pendingPreviewUrl.value = null
        pendingPreviewError.value = null
        // A null source id becomes the text "null", for example "null:E5".
        requestKey.value = "$sourceId:$episodeId"
        loadJob = scope.launch {
            val resolved = try {
                episodeRepository.resolvePlayback(createRequest(episodeId, sourceId, seriesId, title))
            } catch (err: Throwable) {
                if (err is CancellationException) throw err
                // Only the latest request may report its error.
                if (requestId == requestCounter) pendingPreviewError.value = err.message
                return@launch
            }
            // A stale success is dropped, so only the newest request sets the URL and the loading
            // flag.
            if (requestId != requestCounter) return@launch
            pendingPreviewUrl.value = resolved.url
            loading.value = true
        }
    }

    fun cancelPreload() {
        // UNDISPATCHED runs the unforced list fetch right away, up to its first suspension, before
        // the preload state below is cleared.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            fetchEpisodeList(forceRefresh = false)
        }
        preloadHandoff?.cancelled = true
        preloadHandoff = null
        setPreloadState(null)
        // Resetting the target and counters lets the next preloadNext start again at attempt 1.
        lastPreloadEpisodeId = null
        preloadAttempts = 0
        lastPreloadRetryTime = 0L
    }

    /**
     * A handoff is used only when it targets this exact episode; otherwise playback is resolved
     * directly.
     */
    suspend fun resolvePreload(next: Episode): ResolvedPlayback {
        val handoff = preloadHandoff?.takeIf { it.targetEpisodeId == next.id }
            ?: return episodeRepository.resolvePlayback(loadEpisodeFor(this, next.id))
        // Marking it cancelled makes preloadNext treat it as stale instead of keeping it.
        handoff.cancelled = true
        val result = handoff.deferred.await()
        // A successful preload is returned as is, while a failed one is cleared if still current,
        // logged and resolved again from scratch.
        result.getOrNull()?.let { return it }
        if (preloadHandoff === handoff) preloadHandoff = null
        val component = networkMonitor.playerType.name.lowercase()
        val preloadTargetId = next.id
        val error = result.exceptionOrNull()?.message ?: "unknown"
        AppLogger.log(
            "WARN",
            component,
            "preload handoff resolution fallback targetEpisodeId=$preloadTargetId error=$error",
            null,
        )
        return episodeRepository.resolvePlayback(loadEpisodeFor(this, next.id))
    }

    /**
     * The server version switch: the chosen version plays from startPositionMs. A newer switch
     * supersedes this one; a failed one may leave its retry (BackgroundTask2 kind 1) in timeSource.
     */
    fun scheduleSeriesLoad(request: EpisodeRequest, startPositionMs: Long, callback: LoadCallback) {
        // The token is taken before launching, so begin calls happen in the same order as calls to
        // this method, whatever order the coroutines run in.
        val guardToken = timeSource.begin()
        scope.launch { loadEpisodeForServer(request, request.id, guardToken, startPositionMs, callback) }
    }

    fun setPreloadState(state: EpisodePrefetchState?) {
        previewState.value = state
    }

    fun scheduleEpisodeSwitch(
        targetEpisode: Episode,
        onStart: (PreparedEpisode, Long) -> Unit,
        onReady: () -> Unit,
    ) {
        // Switching to the episode already current does nothing.
        if (targetEpisode.id == currentEpisodeId) return
        val switchId = timeSource.begin()
        scope.launch {
            val resolved = try {
                resolvePreload(targetEpisode)
            } catch (err: Throwable) {
                // A switch that can't be resolved leaves the current episode playing.
                if (err is CancellationException) throw err
                Log.w("PlayerEpisodeController", "Failed to switch to episode ${targetEpisode.id}", err)
                // A failed switch hands its token back and changes no episode state.
                timeSource.release(switchId)
                return@launch
            }
            // A newer switch began while this one resolved: the newer one plays, this one is dropped.
            if (!timeSource.isCurrent(switchId)) return@launch
            // The target is what plays from now on: its neighbours are the next switch's, its marks
            // and chapters the skip panel's (merged as at the launch), its playback the reports'.
            currentEpisodeIdState.value = targetEpisode.id
            currentTitle.value = targetEpisode.title
            currentIndex.value = targetEpisode.seasonNumber
            currentEpisodeNumber.value = targetEpisode.episodeNumber
            selectedAudioInfo.value = mergeSkipMarkers(targetEpisode.skipMarkers, resolved.skipMarkers)
            chapters.value = targetEpisode.chapters.ifEmpty { resolved.extraChapters as List<Chapter> }
            playback = resolved
            // onStart receives the prepared episode and this switch's token, and onReady follows
            // at once.
            onStart(toEpisodeModel(targetEpisode, resolved), switchId)
            onReady()
        }
    }

    /**
     * Resolves the target's episodeId, falling back to its own id. No episode state is changed
     * here, and onResolved gets the playback, the start position and the token.
     */
    fun playTarget(
        target: PlaybackTarget,
        startPositionMs: Long,
        onResolved: (ResolvedPlayback, Long, Long) -> Unit,
    ) {
        // The token is released if resolving fails.
        val switchId = timeSource.begin()
        val targetId = target.episodeId ?: target.id
        scope.launch {
            val resolved = try {
                episodeRepository.resolvePlayback(loadEpisodeFor(this@PlayerEpisodeController, targetId))
            } catch (err: Throwable) {
                if (err is CancellationException) throw err
                Log.w("PlayerEpisodeController", "Failed to resolve playback for $targetId", err)
                timeSource.release(switchId)
                return@launch
            }
            onResolved(resolved, startPositionMs, switchId)
        }
    }

    /**
     * A load call owns the intro half and introSource, and any other call owns the credits half
     * and creditsSource. Example: current intro 10–40 and credits null; a load with intro 12–42
     * and credits 1200 gives intro 12–42, credits still null. A null metadata clears the half the
     * caller owns.
     */
    fun updateAudioInfo(metadata: SkipMarkers?, isFromLoad: Boolean) {
        // Load calls mark the controller ready, and the others set subtitleSelectionSet.
        if (isFromLoad) readyState.value = true
        if (!isFromLoad) subtitleSelectionSet.value = true
        val current = selectedAudioInfo.value
        selectedAudioInfo.value = SkipMarkers(
            if (isFromLoad) metadata?.introStart else current?.introStart,
            if (isFromLoad) metadata?.introEnd else current?.introEnd,
            if (isFromLoad) current?.creditsStart else metadata?.creditsStart,
            if (isFromLoad) current?.creditsEnd else metadata?.creditsEnd,
            if (isFromLoad) metadata?.introSource else current?.introSource,
            if (isFromLoad) current?.creditsSource else metadata?.creditsSource,
        )
        metadataResolved = true
    }

    // Fields the current markers lack are taken from the episode's own, so earlier values win.
    private fun mergeSkipMarkers(episodeMarkers: SkipMarkers?, current: SkipMarkers?): SkipMarkers? {
        // If either side is null the other is returned, so two nulls give null.
        if (episodeMarkers == null || current == null) return current ?: episodeMarkers
        return SkipMarkers(
            current.introStart ?: episodeMarkers.introStart,
            current.introEnd ?: episodeMarkers.introEnd,
            current.creditsStart ?: episodeMarkers.creditsStart,
            current.creditsEnd ?: episodeMarkers.creditsEnd,
            current.introSource ?: episodeMarkers.introSource,
            current.creditsSource ?: episodeMarkers.creditsSource,
        )
    }

    /** The next episode's playback, resolved ahead of the switch; deferred completes either way. */
    private class PreloadHandoff(val targetEpisodeId: String) {
        /**
         * Set when resolvePreload consumes the handoff or a newer preload replaces it; read by
         * preloadNext to spot a stale handoff.
         */
        @Volatile var cancelled = false
        /**
         * Holds success or failure as a Result, so awaiting it in resolvePreload never throws the
         * resolve error.
         */
        val deferred = CompletableDeferred<Result<ResolvedPlayback>>()
    }

    companion object {
        @JvmStatic
        fun toEpisodeModel(episode: Episode, resolved: ResolvedPlayback): PreparedEpisode {
            val resolvedDurationMs = resolved.runtimeMs
            val durationMs = if (resolvedDurationMs <= 0L) episode.runtimeMs else resolvedDurationMs
            // Each external subtitle is copied into the prepared episode instead of shared with
            // resolved.
            val externalSubtitles = resolved.externalSubtitles.map {
                (it as ExternalSubtitle).copy()
            }
            val selectedExternalSubtitle = resolved.selectedExternalSubtitleStreamIndex
            val selectedAudio = resolved.selectedEmbeddedAudioOrdinal
            val selectedEmbeddedSubtitle = resolved.selectedEmbeddedSubtitleOrdinal
            return PreparedEpisode(
                resolved.url,
                resolved.headers,
                0L,
                durationMs,
                null,
                episode.id,
                externalSubtitles,
                selectedExternalSubtitle,
                selectedAudio != null,
                selectedEmbeddedSubtitle != null || selectedExternalSubtitle != null,
                selectedAudio,
                selectedEmbeddedSubtitle,
                resolved.videoCacheIdentity,
                resolved.sourceKind,
            )
        }

        @JvmStatic
        fun loadEpisodeFor(controller: PlayerEpisodeController, episodeId: String): PlaybackUrlRequest {
            val request = controller.episodeRequest
            return controller.createRequest(episodeId, request.sourceId(), request.seriesId(), null)
        }

        // Bit 1 of defaultsMask selects the current episode, bit 8 a start of 0 and bit 0x10 no title.
        @JvmStatic
        fun retryLoad(
            controller: PlayerEpisodeController,
            episodeId: String?,
            startPosMs: Long,
            title: String?,
            defaultsMask: Int,
        ) {
            val request = controller.episodeRequest
            var targetId = episodeId
            // Bit 1 takes the current episode, or mediaItemId when no episode is current. Example:
            // a mask of 0x19 loads the current episode from 0 with no title.
            if ((defaultsMask and 1) != 0) {
                targetId = controller.currentEpisodeId ?: controller.mediaItemId.value
            }
            controller.loadEpisode(
                if ((defaultsMask and 8) != 0) 0L else startPosMs,
                targetId!!,
                request.sourceId(),
                request.seriesId(),
                if ((defaultsMask and 0x10) != 0) null else title,
            )
        }
    }
}
