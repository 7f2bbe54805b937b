package unnamed

/** A danmaku source the player can load from: the provider that serves it and its id there. */
data class DanmakuRequest(@JvmField val provider: String?, @JvmField val id: String)
