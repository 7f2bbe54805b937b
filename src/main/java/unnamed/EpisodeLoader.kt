package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Applies the playback resolved for one server and source, but only while guardToken is still
 * current; the token is released on every path.
 */
internal suspend fun PlayerEpisodeController.loadEpisodeForServer(
    episodeRequest: EpisodeRequest,
    sourceName: String,
    guardToken: Long,
    startPositionMs: Long,
    callback: PlaybackLoadCallback
) {
    val serverName = episodeRequest.serverName
    try {
        val result = dataBridge.resolvePlayback(
            buildPlaybackRequest(sourceName, serverName, episodeRequest.mediaId, episodeRequest.versionKey)
        )
        // A newer switch has taken over; drop this one.
        if (!switchGuard.isCurrent(guardToken)) return
        // Negative start positions are clamped, so -500 becomes 0.
        val startPosMs = startPositionMs.coerceAtLeast(0L)
        val extSubs = result.subtitles.map { ExternalSubtitle(it.url, it.language, it.title, it.mimeType, it.index) }
        val initParams = PreparedEpisode(
            result.url, result.headers, startPosMs, result.durationMs, null, sourceName,
            extSubs, result.externalSubtitleIndex, result.audioStreamIndex != null,
            result.subtitleStreamIndex != null || result.externalSubtitleIndex != null,
            result.audioStreamIndex, result.subtitleStreamIndex, result.displayTitle, result.displaySubtitle
        )
        networkMonitor.prepare(initParams)
        // Checked again after preparing, so a newer switch that began meanwhile is not overwritten
        // by this result.
        if (!switchGuard.isCurrent(guardToken)) return
        applyResolvedPlayback(episodeRequest, sourceName, result, callback)
    } catch (e: Exception) {
        Log.e("PlayerEpisodeController", "Server version switch failed: $serverName/$sourceName", e)
        // A retry is queued only for a non-cancellation failure while this switch is still current
        // and the monitor is prepared.
        if (e !is CancellationException && switchGuard.isCurrent(guardToken) && networkMonitor.isPrepared()) {
            switchGuard.callback = ServerSwitchRetry(this, episodeRequest, startPositionMs, callback)
        }
    } finally {
        // Runs after success, an early return or a failure alike.
        switchGuard.release(guardToken)
    }
}

internal suspend fun PlayerEpisodeController.applyResolvedPlayback(
    episodeRequest: EpisodeRequest,
    sourceName: String,
    result: ResolvedPlayback,
    callback: PlaybackLoadCallback
    ) {
    val serverName = episodeRequest.serverName

    episodeRepository.bind(
        serverName,
        episodeRequest.mediaId,
        episodeRequest.parentId,
        episodeRequest.seasonId,
        episodeRequest.seriesId
    )
    // All per-episode state is reset before buffering starts, so nothing from the previous episode
    // survives the switch.
    episodeList.value = emptyList()
    recordPlaybackSession(result.durationMs, sourceName, serverName, episodeRequest.mediaId, result.sessionId)
    currentEpisodeId.value = sourceName
    currentTitle.value = episodeRequest.title?.takeIf { title -> title.isNotBlank() }
    currentIndex.value = episodeRequest.index
    currentEpisodeNumber.value = episodeRequest.episodeNumber
    sourceConfig.value = null
    activeSourceName.value = sourceName
    audioInfoState.value = result.audioInfo
    metadataResolved = false
    currentVideoWidth.value = false
    currentVideoHeight.value = false
    pendingSeek.value = null
    pendingError.value = null
    pendingNotice.value = null
    relatedItems.value = emptyList()
    val qualityCandidates = result.qualityOptions
    // Qualities from the server win; without them, an explicit override gives an empty list
    // instead of the configured defaults.
    qualityOptions.value = when {
        qualityCandidates.isNotEmpty() -> qualityCandidates
        episodeRequest.qualityOverride != null -> emptyList()
        else -> qualityConfig.defaultOptions
    }
    startBuffering()
    // Called last, once every state value has been set.
    callback.onLoaded(result)
}
