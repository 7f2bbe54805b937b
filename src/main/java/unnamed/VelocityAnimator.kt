/*
 * Runs a loop on the coroutine's frame clock while the velocity's magnitude is at least 0.01,
 * handing each frame to a FrameStep built on this animator and then calling event. The loop
 * rereads velocity every pass, so it ends only once that value is lowered from outside this
 * method, such as by the frame callbacks that receive this instance. Calls must not overlap:
 * isRunning rejects a second call, and the finally block resets the state.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class VelocityAnimator(
    provider: SpecFactory,
) {
    companion object {
        val ZERO_VALUE =
            FloatVector(0f)
    }

    val mutex =
        provider.create(FloatVector.floatConverter)


    var lastFrameTime = Long.MIN_VALUE


    var value = ZERO_VALUE


    @JvmField
    var velocity = 0f

    var isRunning = false

    suspend fun runAnimation(
        progressReset: ActionDispatcher3,
        event: SwitchTask2,
    ) {
        if (isRunning) {
            Checks.fail("animateToZero called while previous animation is running")
        }
        // Falls back to 1.0 when the context has no DurationScale.
        val durationScale =
            coroutineContext[DurationScale.KEY]?.scaleFactor()
                ?: 1.0f


        isRunning = true

        try {
            while (true) {

                // For example, a velocity of 0.005 ends the loop before any frame runs.
                if (abs(velocity) < 0.01f) {
                    break
                }




                val frameContext =
                    FrameStep(
                        this,
                        durationScale,
                        progressReset,
                    )

                FrameClocks.clockOf(coroutineContext).withFrameNanos(frameContext)
                event()


                // With a zero scale only one FrameStep frame runs before leaving the loop.
                if (durationScale == 0f) {
                    break
                }
            }


            // One more frame when the velocity did not reach exactly zero
            if (abs(velocity) != 0f) {
                val zeroFrame = IndexedCallback(
                    this,
                    progressReset,
                    29,
                )

                FrameClocks.clockOf(coroutineContext).withFrameNanos(zeroFrame)
                event()
            }
        } finally {
            // Reset even on cancellation or an exception, so the next call can start.
            lastFrameTime = Long.MIN_VALUE
            value = ZERO_VALUE
            isRunning = false
        }
    }
}
