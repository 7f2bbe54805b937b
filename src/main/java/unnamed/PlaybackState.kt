package unnamed

/** A kernel's playback state, replaced whole by copy() on every change (media3, mdk and mpv alike). */
data class PlaybackState(
    @JvmField val isReady: Boolean = false,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isBuffering: Boolean = false,
    @JvmField val isEnded: Boolean = false,
    @JvmField val isSeeking: Boolean = false,
    @JvmField val isPreparing: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val durationMs: Long = 0L,
    @JvmField val isLoading: Boolean = false,
    @JvmField val hasError: Boolean = false,
    @JvmField val errorKind: ErrorKind? = null,
    @JvmField val positionMs: Long = 0L,
    @JvmField val bufferedPositionMs: Long = 0L,
    @JvmField val hasRenderedFrame: Boolean = false,
    @JvmField val playlistRevision: Long = 0L,
    @JvmField val assOverlayGeneration: Long = 0L,
    @JvmField val assOverlayVisible: Boolean = false,
)
