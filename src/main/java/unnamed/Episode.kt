/*
 * One episode of a series, with its playback state, skip markers, chapters, cast and display
 * extras.
 */
package unnamed

data class Episode @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val seasonId: String?,
    @JvmField val title: String,
    @JvmField val episodeNumber: Int?,
    @JvmField val seasonNumber: Int?,
    @JvmField val runtimeMs: Long,
    @JvmField val imageUrl: String?,
    @JvmField val playbackPositionMs: Long,
    @JvmField val isPlayed: Boolean,
    @JvmField val skipMarkers: SkipMarkers?,
    @JvmField val description: String?,
    @JvmField val rating: Double?,
    @JvmField val airDate: String?,
    @JvmField val cast: List<CastMember>,
    @JvmField val chapters: List<Chapter>,
    @JvmField val badges: List<String> = emptyList(),
    @JvmField val seriesName: String? = null,
)
