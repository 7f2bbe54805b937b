package unnamed

/** The next episode to preload while the current one plays. */
data class PreloadRequest(@JvmField val url: String, @JvmField val sourceType: String?)
