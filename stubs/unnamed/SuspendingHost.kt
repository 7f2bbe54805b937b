// Replaces Compose's AwaitPointerEventScope, inlined under another name: a pointer-input handler's node and the events it waits for; the UI engine that delivers them is not here.
package unnamed

interface SuspendingHost {
    /** The node the handler sits on; boundsSize packs width (high 32 bits) and height. */
    val host: Node

    /** The same node, under the name gesture blocks read. */
    val node: Node
        get() = host

    /** How far outside the bounds a touch still counts, packed as a size. */
    fun touchPadding(): Long

    suspend fun nextEvent(pass: LoadStrategy): TrackList

    interface Node {
        val boundsSize: Long
    }
}
