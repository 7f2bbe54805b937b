// Replaces a Compose drag detector's onDragStart lambda, inlined under another name: a drag that starts presses the listener's control.
package unnamed

class ImageHolder3(private val listener: StoreListener, private val kind: Int) : (Long) -> Unit {
    override fun invoke(offset: Long) = listener.onPress()
}
