/*
 * Suspends a coroutine until the next frame, then returns the result of a callback that takes a
 * Long, in one of three ways picked by the constructor. Variant 0 posts to an Android
 * Choreographer, and batches through a shared FrameDispatcher when both use the same
 * choreographer. Variant 1 registers an awaiter with an AwaiterRegistry for a FrameSource. Variant
 * 2 waits on a FrameLatch and then delegates to another clock.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock : FrameClockElement {
    /**
     * variant selects the awaitFrame branch, which casts source and state back to the types its
     * constructor stored, so the three fields must stay in step or a cast throws.
     */
    val variant: Int
    val source: Any
    val state: Any

    override val key: ContextKey get() = FrameClockKeys.FRAME_CLOCK

    constructor(choreographer: Choreographer, holder: FrameDispatcher) {
        variant = 0
        source = choreographer
        state = holder
    }

    constructor(owner: FrameSource) {
        variant = 1
        source = owner
        state = AwaiterRegistry(1)
    }

    constructor(other: ChoreographerFrameClock) {
        variant = 2
        source = other
        state = FrameLatch(4)
    }

    suspend fun <R> awaitFrame(onFrame: (Long) -> R): R =
        when (variant) {
            0 -> {
                val holder = state as FrameDispatcher
                val choreographer = source as Choreographer
                suspendCancellableCoroutine<R> { co ->
                    val resumer = FrameResumer(co, this, onFrame)
                    if (holder.choreographer == choreographer) {
                        // Same choreographer: batch the callback with the dispatcher's own frame.
                        synchronized(holder.lock) {
                            holder.frameCallbacks.add(resumer)
                            // Only the first resumer of a batch posts dispatchCallback; later ones
                            // just join frameCallbacks while frameScheduled is true.
                            if (!holder.frameScheduled) {
                                holder.frameScheduled = true
                                holder.choreographer.postFrameCallback(holder.dispatchCallback)
                            }
                        }
                        co.invokeOnCancellation {
                            synchronized(holder.lock) {
                                holder.frameCallbacks.remove(resumer)
                            }
                        }
                    } else {
                        // The resumer itself is the frame callback, and cancellation removes it so
                        // a dropped wait leaves nothing posted.
                        choreographer.postFrameCallback(resumer)
                        co.invokeOnCancellation { choreographer.removeFrameCallback(resumer) }
                    }
                }
            }
            1 -> {
                suspendCancellableCoroutine<R> { co ->
                    val registry = state as AwaiterRegistry
                    val awaiter = FrameAwaiter()
                    awaiter.continuation = co
                    awaiter.onFrame = onFrame
                    val handle = registry.register(awaiter, source as FrameSource)
                    co.invokeOnCancellation { handle.dispose() }
                }
            }
            else -> {
                // Wait until the latch is open before delegating to the wrapped clock.
                val latch = state as FrameLatch
                // If the latch is already open, the caller skips suspending; otherwise its
                // continuation is queued in awaiters and removed again if cancelled.
                val isOpen = synchronized(latch.lock) { latch.isOpen }
                if (!isOpen) {
                    suspendCancellableCoroutine<Unit> { co ->
                        synchronized(latch.lock) {
                            latch.awaiters.add(co)
                        }
                        co.invokeOnCancellation {
                            synchronized(latch.lock) {
                                latch.awaiters.remove(co)
                            }
                        }
                    }
                }
                (source as ChoreographerFrameClock).awaitFrame(onFrame)
            }
        }
}
