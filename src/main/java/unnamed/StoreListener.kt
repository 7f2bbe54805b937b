package unnamed

/** Told when a press or drag on its control begins, of each drag step, and when the pointer lets go. */
interface StoreListener {
    fun onPress()

    fun onDrag(change: TrackItem, dragAmount: Long)

    fun onRelease()
}
