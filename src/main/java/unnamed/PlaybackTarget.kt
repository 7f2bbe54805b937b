package unnamed

/** An item to play: its own id, and the episode it stands for when it is one. */
data class PlaybackTarget(@JvmField val id: String, @JvmField val episodeId: String?)
