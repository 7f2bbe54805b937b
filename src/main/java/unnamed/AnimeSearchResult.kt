package unnamed

/** An anime found by a danmaku search: its provider, its id there and the episode matched. */
data class AnimeSearchResult(@JvmField val provider: String, @JvmField val id: String, @JvmField val episode: String)
