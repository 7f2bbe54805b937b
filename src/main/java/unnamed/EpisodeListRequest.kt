package unnamed

/** Which episode list to load: a series, optionally narrowed to a season and a source. */
data class EpisodeListRequest(
    val seriesId: String,
    val seasonId: String?,
    val sourceId: String?,
    val currentEpisodeId: String?,
)
