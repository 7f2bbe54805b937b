// Replaces Compose's ScrollableState, inlined under another name: runs a scroll under a priority and flings; the UI engine that moves content is not here.
package unnamed

interface ScrollDriver {
    suspend fun scroll(priority: MutationPriority, block: suspend (Any?) -> Unit)

    suspend fun fling(velocity: Long, isMouseWheel: Boolean)
}
