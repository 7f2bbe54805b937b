// Replaces Compose's detectDragGestures body, inlined under another name: one drag per gesture, from the first move of the pressed pointer until it lifts (end) or is consumed elsewhere (cancel).
package unnamed

import kotlin.coroutines.Continuation

class DragGestureTask(
    private val shouldAwaitTouchSlop: () -> Boolean,
    private val onDragStart: (TrackItem, TrackItem, Long) -> Unit,
    private val onDrag: (TrackItem, Long) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDragEnd: ActionFunction2,
    continuation: Continuation<*>?,
) : suspend (SuspendingHost) -> Unit {
    override suspend fun invoke(scope: SuspendingHost) {
        val down = DownDetector.awaitDown(scope)
        var started = !shouldAwaitTouchSlop()
        while (true) {
            val change = scope.nextEvent(LoadStrategy.Main).items.firstOrNull { (it as TrackItem).id == down.id } as TrackItem? ?: continue
            if (!change.pressed) {
                if (started) onDragEnd.invoke(change)
                return
            }
            if (change.isConsumed()) {
                if (started) onDragCancel()
                return
            }
            val amount = Dimensions.positionOf(change, false)
            if (amount == 0L) continue
            if (!started) {
                started = true
                onDragStart(down, change, amount)
            }
            onDrag(change, amount)
            change.consume()
        }
    }
}
