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
) {
    companion object {
        /**
         * The kernels' Java form of copy: sixteen values, and a mask whose bit i + 1 keeps field i
         * of this order as it is: playing, buffering, loading, ended, error, error message, error
         * kind, position, duration, buffered position, seeking, overlay generation, two unused
         * values, revision, ready.
         */
        @JvmStatic
        fun copy(
            state: PlaybackState, playing: Boolean, buffering: Boolean, loading: Boolean, ended: Boolean, error: Boolean,
            errorMessage: String?, errorKind: ErrorKind?, positionMs: Long, durationMs: Long, bufferedPositionMs: Long,
            seeking: Boolean, overlayGeneration: Long, unused1: Long, unused2: Long, revision: Long, ready: Boolean, mask: Int,
        ): PlaybackState {
            fun set(i: Int) = mask and (1 shl (i + 1)) == 0
            return state.copy(
                isPlaying = if (set(0)) playing else state.isPlaying,
                isBuffering = if (set(1)) buffering else state.isBuffering,
                isLoading = if (set(2)) loading else state.isLoading,
                isEnded = if (set(3)) ended else state.isEnded,
                hasError = if (set(4)) error else state.hasError,
                errorMessage = if (set(5)) errorMessage else state.errorMessage,
                errorKind = if (set(6)) errorKind else state.errorKind,
                positionMs = if (set(7)) positionMs else state.positionMs,
                durationMs = if (set(8)) durationMs else state.durationMs,
                bufferedPositionMs = if (set(9)) bufferedPositionMs else state.bufferedPositionMs,
                isSeeking = if (set(10)) seeking else state.isSeeking,
                assOverlayGeneration = if (set(11)) overlayGeneration else state.assOverlayGeneration,
                playlistRevision = if (set(14)) revision else state.playlistRevision,
                isReady = if (set(15)) ready else state.isReady,
            )
        }
    }
}
