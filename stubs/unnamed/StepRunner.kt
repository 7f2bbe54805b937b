// Replaces a Compose animation's unlimited run, inlined under another name: the step runs at once, on no frame.
package unnamed

object StepRunner {
    @JvmStatic
    fun runUnbounded(step: LoopStep): Boolean = step(Long.MIN_VALUE)
}
