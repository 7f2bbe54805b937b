package unnamed

/** One source's search in the danmaku search panel: its status code, the error shown, and the animes found. */
data class SearchResultState(@JvmField val status: Int, @JvmField val error: String?, @JvmField val results: List<*>?)
