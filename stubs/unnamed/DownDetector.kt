// Replaces Compose's gesture helpers (awaitFirstDown, awaitAllPointersUp, awaitEachGesture), inlined under another name.
package unnamed

object DownDetector {
    /** Waits for an event in which every pointer went down and none was consumed; returns the first. */
    @JvmStatic
    suspend fun awaitDown(scope: SuspendingHost): TrackItem {
        while (true) {
            val event = scope.nextEvent(LoadStrategy.Main)
            if (event.items.all { Dimensions.isNewlyDown(it as TrackItem) && !it.isConsumed() }) return event.items[0] as TrackItem
        }
    }

    /** Waits in the given pass until no pointer is pressed any more. */
    @JvmStatic
    suspend fun waitAllReleased(scope: SuspendingHost, pass: LoadStrategy) {
        do {
            val event = scope.nextEvent(pass)
        } while (event.items.any { (it as TrackItem).pressed })
    }

    /** Runs block once per gesture on the node's scope; a gesture ends when every pointer is up. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun eachGesture(scope: BaseMarker, block: Any): Nothing {
        val host = scope as PointerScope
        while (true) {
            (block as suspend (SuspendingHost) -> Unit).invoke(host)
            if (host.pressed) waitAllReleased(host, LoadStrategy.Final)
        }
    }
}
