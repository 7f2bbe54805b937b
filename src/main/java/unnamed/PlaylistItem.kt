package unnamed

/** One entry of the media3 kernel's playlist: the stream, its headers and its external subtitles. */
data class PlaylistItem(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val companionUrl: String?,
    @JvmField val episodeId: String?,
    @JvmField val externalSubtitles: List<ExternalSubtitle>,
    @JvmField val selectedExternalSubtitleId: Int?,
    @JvmField val durationMs: Long,
    @JvmField val cacheKey: String?,
)
