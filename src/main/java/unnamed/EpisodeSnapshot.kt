package unnamed

/** Which episode the player shows, and of which season, series and source, at one moment. */
data class EpisodeSnapshot(
    @JvmField val episodeId: String?,
    @JvmField val seasonId: String?,
    @JvmField val seriesId: String?,
    @JvmField val sourceId: String?,
    @JvmField val title: String?,
    @JvmField val index: Int?,
    @JvmField val episodeNumber: Int?,
    @JvmField val skipMarkers: SkipMarkers?,
    @JvmField val chapters: List<Chapter>,
)
