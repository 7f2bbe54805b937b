package unnamed

/** Danmaku items loaded from [sources] under the two settings that shape the list. */
data class DanmakuLoadResult(
    val sources: List<*>,
    val mergeDuplicates: Boolean,
    val delay: Float,
    val items: List<*>,
)
