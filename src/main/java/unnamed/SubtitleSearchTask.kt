package unnamed

import kotlin.coroutines.cancellation.CancellationException

class SubtitleSearchTask(private val enabled: Boolean, private val request: PlayerEpisodeController, private val defaults: PlayerLaunchPayload, private val episodeId: String, private val callback: PlaybackController, private val api: PlayerDataBridge, private val lookupArgs: EpisodeRequest2) {
    suspend fun run() {
        if (!enabled) return
        val subs = search()
        // An empty result returns before addExternalSubtitles, so the current tracks stay untouched.
        if (subs.isEmpty()) return
        val expectedEpisodeId = request.currentEpisodeId ?: defaults.currentEpisodeId
        if (expectedEpisodeId != episodeId) return
        callback.addExternalSubtitles(ArrayList(subs.map { ExternalSubtitle(it.id, it.url, it.format, it.language, it.name, false) }))
    }

    /** The episode's online subtitles, as the bridge finds them. */
    suspend fun search(): List<SubtitleSearchResult> =
        // Any failure in the lookup but a cancellation counts as no subtitles found.
        try {
            // Each field from the request overrides the default separately.
            val index = request.index ?: defaults.seasonNumber
            val episodeNumber = request.episodeNumber ?: defaults.episodeNumber
            api.getOnlineSubtitles(
                TranslateRequest(episodeId, lookupArgs.sourceId(), lookupArgs.seriesId(), index, episodeNumber)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
}
