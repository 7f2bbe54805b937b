package unnamed

// What the player screen reads of its playback start: the status, a retry, and the attempt count.
class PlaybackStartState(
    @JvmField val result: PlaybackResult,
    @JvmField val retry: () -> Unit,
    @JvmField val attempt: Int,
)
