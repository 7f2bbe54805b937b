/*
 * Resets a ScaleAnimationState for a new run and then either ends at once or runs a
 * SessionMatchCoroutine in a context chosen by the mode. run writes every state field before any
 * early exit, so each path starts from the same reset values. setRunning(false) is called on every
 * exit path, including failure.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.coroutineContext

class ScaleAnimationJob(
    private val state: ScaleAnimationState,
    private val index: Int,
    private val startValue: Float,
    private val target: ScaleTarget?,
    private val endValue: Float,
    private val mode: ScaleMode
) {
    suspend fun run() {
        state.setIndex(index)
        state.pendingIndex.value = Integer.MAX_VALUE
        state.completed.value = false
        state.startValue.value = startValue
        state.pendingResult.value = null
        state.target.value = target
        state.updateValue(endValue)
        state.cancelled.value = false
        state.startTime.value = Long.MIN_VALUE
        // With no target there is nothing to animate, so the state is left reset with running off.
        if (target == null) {
            state.setRunning(false)
            return
        }
        // An infinite start skips the animation. The value snaps to currentValue, and the index is
        // set to Integer.MAX_VALUE. The cast throws if currentValue does not hold a Number.
        if (startValue.isInfinite()) {
            val textValue = state.currentValue.value as Number
            state.updateValue(textValue.toFloat())
            state.setRunning(false)
            state.setIndex(Integer.MAX_VALUE)
            return
        }
        state.setRunning(true)
        val callerContext = coroutineContext
        try {
            // Mode ordinal 0 runs in DefaultContext.instance, ordinal 1 in NonCancellable, and any
            // other ordinal throws. That throw is inside the try, so running is still reset.
            val launchContext = when (mode.ordinal) {
                0 -> DefaultContext.instance
                1 -> kotlinx.coroutines.NonCancellable
                else -> throw NoWhenBranchMatchedException()
            }
            val handle = CoroutineSupport.jobHandle(callerContext)
            val block = SessionMatchCoroutine(mode, handle, index, state, null)
            AsyncLauncher.runWithContext(launchContext, block)
            // The caller's context is checked after the block. Under NonCancellable the block
            // finishes, but a cancelled caller still gets its cancellation here.
            CoroutineSupport.ensureActive(callerContext)
        } catch (e: Throwable) {
            state.setRunning(false)
            throw e
        }
        state.setRunning(false)
    }
}
