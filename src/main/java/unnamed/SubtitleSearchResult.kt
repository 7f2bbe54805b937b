package unnamed

/** An online subtitle found for the playing episode: [id] becomes its stream index once loaded. */
data class SubtitleSearchResult(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val format: String?,
    @JvmField val language: String,
)
