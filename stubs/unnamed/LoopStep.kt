// Replaces a Compose animation's frame callback, inlined under another name: one step of its target, off a frame (kind 0) or on one (kind 1).
package unnamed

class LoopStep(private val target: StepTarget, private val limit: Int, private val kind: Int) : (Long) -> Boolean {
    override fun invoke(frameTimeNanos: Long): Boolean = target.step(if (kind == 0) Long.MIN_VALUE else frameTimeNanos, limit)
}
