package unnamed

/** The media3 kernel's buffer sizes; a player is reused only while its config is equal. */
data class BufferConfig(
    @JvmField val maxBufferMs: Int,
    @JvmField val maxBufferBytes: Int,
    @JvmField val bufferForPlaybackMs: Int,
    @JvmField val bufferAfterRebufferMs: Int,
)
