// Replaces a Compose drag detector's onDragEnd (kind 0) and onDragCancel (kind 1) lambdas, inlined under another name: either way the listener's control is let go.
package unnamed

class ImageHolder4(private val listener: StoreListener, private val kind: Int) : GestureState, () -> Unit {
    override fun reset() = listener.onRelease()

    override fun invoke() = listener.onRelease()
}
