/*
 * Resolves the playback for one server and source, then applies it to the controller's episode
 * state and hands it to the caller's callback. A guard token from timeSource fences the work: if
 * the token is no longer current after the repository call, or again after the network monitor is
 * initialised, the load ends silently. The token is released on every exit path. Failures other
 * than cancellation schedule a BackgroundTask2 retry, but only while the token is still current
 * and the monitor is active.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun PlayerEpisodeController.loadEpisodeForServer(
    episodeRequest: EpisodeRequest,
    sourceName: String,
    guardToken: Long,
    startPositionMs: Long,
    callback: LoadCallback
) {
    val serverName = episodeRequest.serverName
    try {
        val result = episodeRepository.resolvePlayback(
            buildPlaybackRequest(sourceName, serverName, episodeRequest.mediaId, episodeRequest.versionKey)
        )
        // A newer switch has taken over; drop this one.
        if (!timeSource.isCurrent(guardToken)) return
        // Negative start positions are clamped to zero, so -500 becomes 0.
        val startPosMs = startPositionMs.coerceAtLeast(0L)
        // An entry that is not an ExternalSubtitle throws here, and the exception is handled by
        // the catch below.
        val extSubs = result.externalSubtitles.map { (it as ExternalSubtitle).copy() }
        // The audio flag is set when an embedded audio ordinal was chosen; the subtitle flag is
        // set when either an embedded subtitle ordinal or an external subtitle index was chosen.
        val initParams = PreparedEpisode(
            result.url, result.headers, startPosMs, result.runtimeMs, null, sourceName,
            extSubs, result.selectedExternalSubtitleStreamIndex, result.selectedEmbeddedAudioOrdinal != null,
            result.selectedEmbeddedSubtitleOrdinal != null || result.selectedExternalSubtitleStreamIndex != null,
            result.selectedEmbeddedAudioOrdinal, result.selectedEmbeddedSubtitleOrdinal, result.videoCacheIdentity, result.sourceKind
        )
        networkMonitor.initialize(initParams)
        // The token is checked again so that a switch which took over during initialisation never
        // reaches the state changes below.
        if (!timeSource.isCurrent(guardToken)) return
        applyResolvedPlayback(episodeRequest, sourceName, result, callback)
    } catch (e: Exception) {
        Log.e("PlayerEpisodeController", "Server version switch failed: $serverName/$sourceName", e)
        // Cancellation is only logged; it never schedules a retry.
        if (e !is CancellationException && timeSource.isCurrent(guardToken) && networkMonitor.isActive()) {
            timeSource.callback = BackgroundTask2(this, episodeRequest, startPositionMs, callback)
        }
    } finally {
        timeSource.release(guardToken)
    }
}

internal suspend fun PlayerEpisodeController.applyResolvedPlayback(
    episodeRequest: EpisodeRequest,
    sourceName: String,
    result: ResolvedPlayback,
    callback: LoadCallback
    ) {
    val serverName = episodeRequest.serverName

    this.episodeRequest.bind(
        serverName,
        episodeRequest.seasonId,
        episodeRequest.seriesId
    )
    // The episode state is reset before the callback, so nothing from the previous episode
    // survives the switch.
    episodeList.value = emptyList()
    currentEpisodeIdState.value = sourceName
    currentTitle.value = episodeRequest.title?.takeIf { title -> title.isNotBlank() }
    currentIndex.value = episodeRequest.index
    currentEpisodeNumber.value = episodeRequest.episodeNumber
    selectedAudioInfo.value = result.skipMarkers
    playback = result
    metadataResolved = false
    callback.invoke(result)
}

// The chosen version's stream: its item, server, media source and quality.
private fun buildPlaybackRequest(episodeId: String, resourceId: String?, mediaSourceId: String?, qualityId: String?) =
    PlaybackUrlRequest(episodeId, mediaSourceId, qualityId, null, null, null, null, null, null, null, null, null, false, resourceId, null, 0)
