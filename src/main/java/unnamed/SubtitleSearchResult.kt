package unnamed

/** An online subtitle found for the playing episode, known by its id. */
data class SubtitleSearchResult(@JvmField val id: String)
