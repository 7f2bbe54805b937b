package unnamed

/** How preloading the next playlist item ended. */
enum class PreloadStatus { COMPLETED, ERROR }

/** A kernel's report on preloading the next playlist item. */
data class PreloadEvent(
    @JvmField val url: String,
    @JvmField val status: PreloadStatus,
    @JvmField val error: String? = null,
    @JvmField val sessionId: String? = null,
) : PlayerEvent
