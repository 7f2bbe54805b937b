/*
 * Refreshes the episode list, then feeds the latest audio info and the position into a skip
 * tracker, unless the server, config key or current episode changed during the refresh.
 */
package unnamed

internal suspend fun PlayerEpisodeController.syncPlayerState(
    request: EpisodeSelection,
    tracker: SkipWindowTracker,
    positionMs: Long,
    effectScope: PlaybackController
) {
    val serverBefore = request.currentServer()
    val configKeyBefore = request.currentConfigKey()
    val episodeIdBefore = getCurrentEpisodeId()
    fetchEpisodeList(false)
    if (serverBefore != request.currentServer() || configKeyBefore != request.currentConfigKey() || episodeIdBefore != getCurrentEpisodeId()) return
    val info = getAudioInfo()
    val bufferedPositionMs = effectScope.getBufferedPosition()
    tracker.audioInfo = info
    tracker.onPositionChanged(positionMs)
    if (info != null) {
        val endPositionMs = info.endPositionMs
        // The end counts as reached by buffered position: with an end of 90000 and a buffered
        // position of 91000, the skip is marked ended before the second position update.
        if (endPositionMs != null && bufferedPositionMs >= endPositionMs.toLong()) {
            tracker.skipEnded = true
        }
    }
    tracker.onPositionChanged(positionMs)
}
