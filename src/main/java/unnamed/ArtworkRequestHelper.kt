package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Builds the playback request from a launch payload and tracks its load state for the player
 * screen.
 */
internal object ArtworkRequestHelper {

    @JvmStatic
    @Composable
    fun rememberArtworkState(kernel: PlaybackController, dataBridge: PlayerDataBridge, launchPayload: PlayerLaunchPayload, startPlaying: Boolean, requestSurface: (String?, String?) -> Unit, requestEvents: Task?, kernelHandoff: FlutterLoaderConfig?): ResolvedPlayback {
        val loadState = remember(kernel) {
            // Starts at READY only when the controller is already prepared and there is no handoff
            // to apply; otherwise the first pass shows LOADING.
            mutableStateOf(PlaybackLoadState(if (kernel.isReady() && kernelHandoff == null) PlaybackLoadStatus.READY else PlaybackLoadStatus.LOADING))
        }
        val loaded = remember(kernel) { mutableIntStateOf(0) }
        val failure = remember(kernel) { mutableStateOf<Any?>(null) }

        // A new bootstrap task is built whenever any of these inputs change, and the effect below
        // then restarts with it.
        val bootstrap = remember(kernelHandoff, loaded, kernel, loadState, requestSurface, dataBridge, failure, launchPayload, startPlaying, requestEvents) {
            PlaybackBootstrapTask(kernelHandoff, kernel, loaded, loadState, requestSurface, dataBridge, launchPayload, startPlaying, failure, requestEvents, null)
        }
        // Bumping the counter restarts the bootstrap effect.
        LaunchedEffect(kernel, loaded.intValue, bootstrap)
        val status = loadState.value
        val retry = remember(failure, loadState, loaded) {
            {
                // Retry clears the previous failure and shows LOADING again before bumping the
                // counter, so the restarted attempt begins from a clean state.
                failure.value = null
                loadState.value = PlaybackLoadState(PlaybackLoadStatus.LOADING)
                loaded.intValue += 1
            }
        }
        return ResolvedPlayback(status, retry, loaded.intValue)
    }

    /**
     * Order of precedence: handoff position, then an explicit restart from zero, then the
     * payload's start position, then the caller's resume value. A negative resume value means
     * none; for example, -1 with no other source gives 0.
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

    suspend fun fetch(kernel: PlaybackController, dataBridge: PlayerDataBridge, launchPayload: PlayerLaunchPayload, startPlaybackImmediately: Boolean, requestSurface: (String?, String?) -> Unit): Unit {
        // A failed session fetch is not fatal; playback continues with a null session.
        val session = runCatching { dataBridge.readPlayerSettings() }.getOrNull()
        val downloadItem = launchPayload.downloadItem
        if (downloadItem != null) {
            kernel.open(OpenRequest(downloadItem.filePath, resolveStartPositionMs(launchPayload, downloadItem.positionMs), session))
            if (startPlaybackImmediately) kernel.pause()
            return Unit
        }
        val hasAudioSelection = launchPayload.audioIndex != null
        val playbackInfo = launchPayload.playbackInfo
        // A subtitle choice counts as made when either the payload or the prefetched playback info
        // names an index.
        val hasSubtitleSelection = launchPayload.subtitleIndex != null || playbackInfo?.subtitleIndex != null
        val kernelHandoff = launchPayload.kernelHandoff
        val request = if (playbackInfo != null) {
            val title = playbackInfo.title ?: launchPayload.mediaItem
            // Blank cover URLs are treated as absent, so the payload's cover is used instead.
            val coverUrl = playbackInfo.coverUrl?.takeUnless { it.isBlank() }
                ?: launchPayload.coverUrl?.takeUnless { it.isBlank() }
            requestSurface(title, coverUrl)
            val durationMs = launchPayload.durationMs.coerceAtLeast(0L)
            PreparedEpisode(
                playbackInfo.url,
                playbackInfo.headers,
                resolveStartPositionMs(launchPayload, playbackInfo.positionMs),
                durationMs,
                session,
                launchPayload.itemType,
                playbackInfo.subtitles.map { ExternalSubtitle(it.index, it.url, it.codec, it.language, it.title, false) },
                playbackInfo.subtitleIndex,
                hasAudioSelection,
                hasSubtitleSelection,
                kernelHandoff?.playSessionId,
                kernelHandoff?.deviceId,
                launchPayload.preferredAudioTrack,
                launchPayload.preferredSubtitleTrack,
                playbackInfo.sourceId,
                playbackInfo.sessionId,
                kernelHandoff == null,
            )
        } else {
            val response = dataBridge.fetchPlaybackInfo(
                UnnamedPlaybackUrlRequest(
                    launchPayload.itemId,
                    launchPayload.mediaItem,
                    audioIndex = launchPayload.audioIndex,
                    subtitleIndex = launchPayload.subtitleIndex,
                    startFromBeginning = launchPayload.startFromBeginning,
                    mediaSourceId = launchPayload.mediaSourceId,
                    liveStreamId = launchPayload.liveStreamId,
                )
            )
            val subtitles = response.subtitles
            val title = response.title.takeUnless { it.isBlank() } ?: launchPayload.mediaItem
            val coverUrl = response.coverUrl?.takeUnless { it.isBlank() }
                ?: launchPayload.coverUrl?.takeUnless { it.isBlank() }
            requestSurface(title, coverUrl)
            // A subtitle index is only kept when one of the returned tracks carries it.
            val subtitleIndex = launchPayload.subtitleIndex?.takeIf { index -> subtitles.any { it.index == index } }
                ?: (if (!hasSubtitleSelection) response.defaultSubtitleIndex else null)?.takeIf { index -> subtitles.any { it.index == index } }
            val preferredAudioTrack = launchPayload.preferredAudioTrack
            // A track preference is sent only when no index survived. A payload index of -1 with
            // no preferred track is passed on as -1.
            val preferredSubtitleTrack = if (subtitleIndex == null) {
                launchPayload.preferredSubtitleTrack
                    ?: (if (launchPayload.subtitleIndex == -1) -1 else null)
                    ?: response.defaultSubtitleTrack
            } else {
                null
            }
            // The server duration wins only when it is positive. For example, a response of 0 with
            // a payload of 5000 gives 5000.
            val durationMs = response.durationMs.coerceAtLeast(0L).takeIf { it > 0L }
                ?: launchPayload.durationMs.coerceAtLeast(0L)
            PreparedEpisode(
                response.url,
                response.headers,
                resolveStartPositionMs(launchPayload, response.positionMs),
                durationMs,
                session,
                launchPayload.itemType,
                subtitles.map { ExternalSubtitle(it.index, it.url, it.codec, it.language, it.title, false) },
                subtitleIndex,
                hasAudioSelection,
                hasSubtitleSelection,
                kernelHandoff?.playSessionId,
                kernelHandoff?.deviceId,
                preferredAudioTrack ?: response.defaultAudioTrack,
                preferredSubtitleTrack,
                response.sourceId,
                response.sessionId,
                kernelHandoff == null,
            )
        }
        kernel.initialize(request)
        if (session != null) {
            // Applying the session is best effort; a failure here does not stop the playback
            // already started.
            runCatching { kernel.applySubtitleSettings(session) }
        }
        // Only a handoff marked for resume sends RESUME, and a failed dispatch is ignored.
        if (kernelHandoff != null && kernelHandoff.shouldResume) {
            runCatching { kernel.prepare() }
        }
        if (startPlaybackImmediately) kernel.pause()
        return Unit
    }
}
