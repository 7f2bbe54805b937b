package unnamed

/** A danmaku source the search panel lists; its name is also the id a search names it by. */
data class DanmakuSource(@JvmField val name: String)
