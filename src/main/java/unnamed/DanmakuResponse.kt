package unnamed

/** The Flutter side's answer to a danmaku fetch for one episode (ListQuery kind 1 parses it). */
data class DanmakuResponse(
    @JvmField val episodeId: String?,
    @JvmField val animeTitle: String?,
    @JvmField val sourceId: String?,
    @JvmField val sourceName: String?,
    @JvmField val status: String?,
    @JvmField val comments: List<DanmakuComment>,
)
