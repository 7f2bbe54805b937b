/*
 * Starts playback for a launch payload and tracks its progress for Compose. rememberArtworkState
 * holds a status, an attempt counter and a failure slot, runs a PlaybackBootstrapTask in a
 * LaunchedEffect keyed on the counter, and returns the status with a retry lambda. fetch builds
 * the request: a downloaded item is opened straight from its file, otherwise a PreparedEpisode
 * comes from the payload's playbackInfo or from dataBridge.resolvePlayback. The controller is then
 * initialized, given subtitle settings and paused if asked. resolveStartPositionMs supplies the
 * start position on every path.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

internal object ArtworkRequestHelper {
    // Compose's compiler plugin is not part of this build, so its remember can't be inlined here: as
    // with the stand-in Composer, nothing is remembered and each pass computes its values afresh.
    private inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T = calculation()

    @JvmStatic
    @Composable
    fun rememberArtworkState(kernel: PlaybackController, dataBridge: PlayerDataBridge, launchPayload: PlayerLaunchPayload, startPaused: Boolean, requestSurface: (String?, String?) -> Unit, requestEvents: Task?, kernelHandoff: EventBuilder?): PlaybackStartState {
        val loadState = remember(kernel) {
            mutableStateOf(PlaybackResult(if (kernel.isReady() && kernelHandoff == null) PlaybackStatus.READY else PlaybackStatus.LOADING))
        }
        val loaded = remember(kernel) { mutableIntStateOf(0) }
        val failure = remember(kernel) { mutableStateOf<Any?>(null) }

        val bootstrap = remember(kernelHandoff, loaded, kernel, loadState, requestSurface, dataBridge, failure, launchPayload, startPaused, requestEvents) {
            PlaybackBootstrapTask(kernelHandoff, kernel, loaded, loadState, requestSurface, dataBridge, launchPayload, startPaused, failure, requestEvents)
        }
        // Bumping the counter restarts the bootstrap effect.
        LaunchedEffect(kernel, loaded.intValue, bootstrap) { bootstrap.run(this) }
        val status = loadState.value
        // Retry clears the last failure and shows LOADING before it bumps the counter.
        val retry = remember(failure, loadState, loaded) {
            {
                failure.value = null
                loadState.value = PlaybackResult(PlaybackStatus.LOADING)
                loaded.intValue += 1
            }
        }
        return PlaybackStartState(status, retry, loaded.intValue)
    }

    /**
     * Precedence: handoff position, then a forced start from the beginning, then the payload's
     * startPositionMs, then the caller's fallback. For example, a handoff at -500 gives 0;
     * startFromBeginning with startPositionMs 30000 gives 0; with neither set, a fallback of 12000
     * gives 12000 and -1 gives 0.
     */
    @JvmStatic
    fun resolveStartPositionMs(launchPayload: PlayerLaunchPayload, kernelHandoffResumeMs: Long): Long {
        val kernelHandoff = launchPayload.kernelHandoff
        val startPositionMs = launchPayload.startPositionMs
        return when {
            kernelHandoff != null -> kernelHandoff.positionMs.coerceAtLeast(0L)
            launchPayload.startFromBeginning -> 0L
            startPositionMs != null -> startPositionMs.toLong().coerceAtLeast(0L)
            kernelHandoffResumeMs >= 0L -> kernelHandoffResumeMs
            else -> 0L
        }
    }

    suspend fun fetch(kernel: PlaybackController, dataBridge: PlayerDataBridge, launchPayload: PlayerLaunchPayload, startPaused: Boolean, requestSurface: (String?, String?) -> Unit): Unit {
        // A failure to read settings only leaves session null, so playback goes on and subtitle
        // settings are not applied.
        val session = runCatching { dataBridge.readPlayerSettings() }.getOrNull()
        val downloadItem = launchPayload.downloadItem
        // A downloaded item skips URL resolution, requestSurface and all track selection; its own
        // positionMs is the fallback start.
        if (downloadItem != null) {
            kernel.open(OpenRequest(downloadItem.filePath, resolveStartPositionMs(launchPayload, downloadItem.positionMs), session))
            if (startPaused) kernel.pause()
            return Unit
        }
        val hasAudioSelection = launchPayload.audioStreamIndex != null
        val playbackInfo = launchPayload.playbackInfo
        // True when either the payload or the given playbackInfo names a stream; in the resolve
        // path this keeps the response's own external selection from being used.
        val hasSubtitleSelection = launchPayload.subtitleStreamIndex != null || playbackInfo?.selectedExternalSubtitleStreamIndex != null
        val kernelHandoff = launchPayload.kernelHandoff
        // When playbackInfo is present, no resolve call is made and its fields are passed on,
        // apart from the resolved start position and the clamped runtime.
        val request = if (playbackInfo != null) {
            val title = launchPayload.mediaTitle
            // Blank cover URLs are treated as absent.
            val coverUrl = launchPayload.coverImageUrl?.takeUnless { it.isBlank() }
            requestSurface(title, coverUrl)
            val durationMs = launchPayload.runtimeMs.coerceAtLeast(0L)
            PreparedEpisode(
                playbackInfo.url,
                playbackInfo.headers,
                resolveStartPositionMs(launchPayload, playbackInfo.startPositionMs),
                durationMs,
                session,
                launchPayload.currentEpisodeId,
                (playbackInfo.externalSubtitles as List<ExternalSubtitle>).map { ExternalSubtitle(it.streamIndex, it.url, it.codec, it.language, it.title, false) },
                playbackInfo.selectedExternalSubtitleStreamIndex,
                hasAudioSelection,
                hasSubtitleSelection,
                kernelHandoff?.audioLanguage,
                kernelHandoff?.subtitleLanguage,
                launchPayload.selectedEmbeddedAudioOrdinal,
                launchPayload.selectedEmbeddedSubtitleOrdinal,
                playbackInfo.videoCacheIdentity,
                playbackInfo.sourceKind,
                kernelHandoff == null,
            )
        } else {
            val response = dataBridge.resolvePlayback(
                PlaybackUrlRequest(
                    launchPayload.mediaItem,
                    launchPayload.mediaSourceId,
                    null, null, null, null, null, null, null, null,
                    launchPayload.audioStreamIndex,
                    launchPayload.subtitleStreamIndex,
                    launchPayload.startFromBeginning,
                    launchPayload.resourceId,
                    launchPayload.seriesId,
                    0,
                )
            )
            @Suppress("UNCHECKED_CAST")
            val subtitles = response.externalSubtitles as List<ExternalSubtitle>
            val title = launchPayload.mediaTitle
            val coverUrl = launchPayload.coverImageUrl?.takeUnless { it.isBlank() }
            requestSurface(title, coverUrl)
            // A subtitle index is only kept when one of the returned tracks carries it.
            val subtitleIndex = launchPayload.subtitleStreamIndex?.takeIf { index -> subtitles.any { it.streamIndex == index } }
                ?: (if (!hasSubtitleSelection) response.selectedExternalSubtitleStreamIndex else null)?.takeIf { index -> subtitles.any { it.streamIndex == index } }
            val preferredAudioTrack = launchPayload.selectedEmbeddedAudioOrdinal
            // An embedded subtitle is only chosen when no external one was picked: the payload's
            // ordinal first, then -1 when the payload's subtitle index is -1, then the response's
            // ordinal. For example, index -1 with no returned track of index -1 leaves
            // subtitleIndex null and gives -1, unless an ordinal was passed.
            val preferredSubtitleTrack = if (subtitleIndex == null) {
                launchPayload.selectedEmbeddedSubtitleOrdinal
                    ?: (if (launchPayload.subtitleStreamIndex == -1) -1 else null)
                    ?: response.selectedEmbeddedSubtitleOrdinal
            } else {
                null
            }
            // A positive runtime from the response wins; otherwise the payload's runtime, clamped
            // at zero, is used. For example, 0 and 5400000 give 5400000.
            val durationMs = response.runtimeMs.coerceAtLeast(0L).takeIf { it > 0L }
                ?: launchPayload.runtimeMs.coerceAtLeast(0L)
            // Unlike subtitles, the audio ordinal falls back to the response's when the payload
            // has none; the last argument is true only when there is no handoff.
            PreparedEpisode(
                response.url,
                response.headers,
                resolveStartPositionMs(launchPayload, response.startPositionMs),
                durationMs,
                session,
                launchPayload.currentEpisodeId,
                subtitles.map { ExternalSubtitle(it.streamIndex, it.url, it.codec, it.language, it.title, false) },
                subtitleIndex,
                hasAudioSelection,
                hasSubtitleSelection,
                kernelHandoff?.audioLanguage,
                kernelHandoff?.subtitleLanguage,
                preferredAudioTrack ?: response.selectedEmbeddedAudioOrdinal,
                preferredSubtitleTrack,
                response.videoCacheIdentity,
                response.sourceKind,
                kernelHandoff == null,
            )
        }
        kernel.initialize(request)
        // Settings are applied after initialize, and a failure there is swallowed so it doesn't
        // stop playback.
        if (session != null) {
            runCatching { kernel.applySubtitleSettings(session) }
        }
        // Only a handoff with subtitles turned off turns them off here, and a failure is ignored.
        if (kernelHandoff != null && kernelHandoff.subtitleDisabled) {
            runCatching { kernel.setActiveSubtitleTracks(emptyList()) }
        }
        // Pausing comes last, after the request and track changes are in place.
        if (startPaused) kernel.pause()
        return Unit
    }
}
