package unnamed

/**
 * One version of the playing item on a server, as the resource version picker lists it and
 * switches to it: [id] is the item on that server, [serverName] the server's resource id,
 * [mediaId] the item's media source and [versionKey] the quality asked for; the series, season and
 * episode fields bind the episode list to that server once the version plays.
 */
data class EpisodeRequest(
    @JvmField val id: String,
    @JvmField val serverName: String?,
    @JvmField val mediaId: String?,
    @JvmField val versionKey: String?,
    @JvmField val seasonId: String?,
    @JvmField val seriesId: String?,
    @JvmField val title: String?,
    @JvmField val index: Int?,
    @JvmField val episodeNumber: Int?,
)
