// Replaces a Compose drag detector's onDrag lambda, inlined under another name: hands each drag step to the listener.
package unnamed

class DispatchFunction2Async(private val kind: Int, private val listener: StoreListener) : (TrackItem, Long) -> Unit {
    override fun invoke(change: TrackItem, dragAmount: Long) = listener.onDrag(change, dragAmount)
}
