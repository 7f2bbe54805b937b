// Replaces Compose's PointerInputScope under another name: the scope a pointer-input block runs in; here it awaits the node's events itself.
package unnamed

interface PointerScope : BaseMarker, SuspendingHost {
    /** Whether a pointer is still pressed after the last event. */
    val pressed: Boolean
}
