// Replaces Compose's frame-clock lookup, inlined under another name: a step runs on the next frame of the context's MonotonicFrameClock.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

class ContextScheduler(private val clock: MonotonicFrameClock) {
    suspend fun schedule(step: LoopStep): Boolean = clock.withFrameNanos(step)

    companion object {
        @JvmStatic
        fun from(context: CoroutineContext): ContextScheduler =
            ContextScheduler(context[MonotonicFrameClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext."))
    }
}
