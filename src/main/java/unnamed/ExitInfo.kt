package unnamed

// What a playback session is playing when its activity leaves: the item may have changed since launch.
data class ExitInfo(
    @JvmField val mediaItemId: String?,
    @JvmField val seasonId: String?,
    @JvmField val episodeId: String?,
    @JvmField val mediaSourceId: String?,
    @JvmField val episodeTitle: String?,
    @JvmField val seasonNumber: Int?,
    @JvmField val episodeNumber: Int?,
    @JvmField val skipMarkers: SkipMarkers?,
    @JvmField val seriesId: String?,
    @JvmField val resourceId: String?,
    @JvmField val resourceType: String?,
    @JvmField val resourceLogoUrl: String?,
    @JvmField val resourceName: String?,
    @JvmField val playSessionId: String?,
    @JvmField val chapters: List<Chapter>,
    @JvmField val episodes: List<Episode>,
    @JvmField val audioStreams: List<AudioStream>,
    @JvmField val embeddedSubtitleStreams: List<EmbeddedSubtitleStream>,
)
