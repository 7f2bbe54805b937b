package unnamed

/** The episode whose danmaku the player matches: its series (absent for a movie) and its own id. */
class EpisodeInfo(private val seriesId: String?, private val episodeId: String?) {
    fun seriesId(): String? = seriesId

    fun episodeId(): String? = episodeId
}
