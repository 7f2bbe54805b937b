package unnamed

// Where starting playback stands on the player screen, with the failure's message.
data class PlaybackResult(
    @JvmField val status: PlaybackStatus,
    @JvmField val message: String? = null,
)
