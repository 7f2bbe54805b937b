// Replaces Compose's detectDragGestures onDragStart adapter, inlined under another name: the drag starts where the touch slop was passed.
package unnamed

class Function1Adapter(private val kind: Int, private val onDragStart: (Long) -> Unit) : (TrackItem, TrackItem, Long) -> Unit {
    override fun invoke(down: TrackItem, slopTriggerChange: TrackItem, overSlop: Long) = onDragStart(slopTriggerChange.position)
}
