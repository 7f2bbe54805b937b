package unnamed

data class PlaybackState(
    val isReady: Boolean = false,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val isEnded: Boolean = false,
    val isSeeking: Boolean = false,
    val isPreparing: Boolean = false,
    val errorMessage: String? = null,
    val durationMs: Long = 0L
)
