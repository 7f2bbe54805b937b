package unnamed

/** A danmaku fetch for one episode by its titles, through the sources and providers set in the settings. */
data class DanmakuQuery(
    val sourceOrder: List<String>,
    val danmakuApiBase: String,
    val neteaseEnabled: Boolean,
    val neteaseBaseUrl: String,
    val animeTitle: String,
    val episodeTitle: String,
    val bilibiliCookie: String,
    val aggregationProvider: String,
    val sourceAnimeId: Int?,
)
