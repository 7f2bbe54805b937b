package unnamed

/** A kernel's playback state, replaced whole by copy() on every change (media3, mdk and mpv alike). */
data class PlaybackState(
    val isReady: Boolean = false,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val isEnded: Boolean = false,
    val isSeeking: Boolean = false,
    val isPreparing: Boolean = false,
    val errorMessage: String? = null,
    val durationMs: Long = 0L,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorKind: ErrorKind? = null,
    val positionMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val hasRenderedFrame: Boolean = false,
    val playlistRevision: Long = 0L,
    val assOverlayGeneration: Long = 0L,
    val assOverlayVisible: Boolean = false,
)
