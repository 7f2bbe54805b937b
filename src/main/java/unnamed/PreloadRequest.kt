package unnamed

/** The next episode to preload while the current one plays: its stream, headers and external subtitles. */
data class PreloadRequest(
    @JvmField val url: String,
    @JvmField val sourceType: String?,
    @JvmField val episodeId: String?,
    @JvmField val mediaId: String?,
    @JvmField val headers: Map<String, String>,
    @JvmField val subtitles: List<ExternalSubtitle>,
    @JvmField val selectedSubtitle: Int?,
)
