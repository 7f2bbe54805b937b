// Replaces Compose's detectDragGestures default shouldAwaitTouchSlop lambda, inlined under another name: always wait for the slop.
package unnamed

class StatelessLambda(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}
