package unnamed

/** What the Flutter side matches a video's danmaku by: the title keyword, the file and the episode. */
data class DanmakuMatchRequest(
    val keyword: String,
    val videoPath: String,
    val mediaType: String,
    val episodeTitle: String,
    val fileName: String,
    val seriesId: String?,
    val episodeId: String?,
    val fileHash: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
)
