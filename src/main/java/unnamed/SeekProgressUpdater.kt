/*
 * Runs one of two suspending position updates, chosen by which public constructor built the
 * object; the private constructor stores their arguments in untyped fields that invoke casts back
 * by mode. Mode 0 seeks: on the first call of a seek it settles the controller's position under
 * its lock, or stops if a pending state exists. It then marks seekActive and runs a move to
 * seekPosition under the same lock. Mode 1 treats seekPosition as a fling velocity, runs a decay
 * animation through FlingStepCallback and returns the velocity held in remaining.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.math.abs

class SeekProgressUpdater private constructor(
    private val mode: Int,
    private val seekPosition: Float,
    private val controller: Any?,
    private val target: Any?,
    private val config: Any?,
    private val output: Any?,
) {
    /**
     * Seek mode: motionSpec is stored in config and seekActive in output.
     */
    constructor(
        controller: PositionController,
        target: PositionTarget?,
        seekPosition: Float,
        motionSpec: MotionSpec,
        seekActive: MutableState<Boolean>,
    ) : this(0, seekPosition, controller, target, motionSpec, seekActive)

    /**
     * Fling mode: seekPosition carries the velocity and the scroll target is stored in output.
     */
    constructor(
        seekPosition: Float,
        flingSettings: FlingSettings,
        scrollTarget: ScrollTarget,
    ) : this(1, seekPosition, null, null, flingSettings, scrollTarget)

    suspend operator fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> {
            val positionController = controller as PositionController
            val seekActive = output as MutableState<Boolean>
            // Once seekActive is true, later calls skip settling and go straight to the move.
            if (!seekActive.value) {
                val currentTarget = positionController.targetState.value
                // When a pending state exists, the branch ends after Failures.busy and returns
                // null, leaving seekActive false.
                if (positionController.pendingState.value != null) {
                    Failures.busy()
                    return null
                }
                val offset = positionController.offsetState.value
                // 1f when the offset is negative, otherwise 0f
                val settled = if (offset < 0f && currentTarget == null || currentTarget != null && offset < 0f) 1f else 0f
                val latestTarget = positionController.targetState.value
                // Example: offset -3f with position 0f gives settled 1f and changed true.
                val changed = settled != positionController.positionState.value
                LockedRunner.run(
                    positionController.lock,
                    SettleBlock(positionController, latestTarget, settled, changed),
                )
            }
            // This is set before the move runs, so the next invoke skips settling.
            seekActive.value = true
            val moveTarget = target as PositionTarget?
            val position = positionController.positionState.value
            val motionSpec = config as MotionSpec
            val index = positionController.currentIndex()
            LockedRunner.run(
                positionController.lock,
                MoveBlock(positionController, index, seekPosition, moveTarget, position, motionSpec),
            )
            // The seek branch yields Unit, while the busy path yields null.
            Unit
        }
        else -> {
            val velocity = seekPosition
            // A magnitude up to 1f, such as 0.5f or -1f, is returned unchanged with no animation,
            // and so is NaN; 1.5f starts a fling.
            if (!(abs(velocity) > 1f)) {
                velocity
            } else {
                // remaining starts at the full velocity and is shared with the step callback; its
                // final value is what this branch returns.
                val remaining = FloatBox()
                remaining.value = velocity
                val lastValue = FloatBox()
                val track = AnimationTracks.create(velocity, 28)
                try {
                    val settings = config as FlingSettings
                    val decaySpec = settings.decaySpec
                    val scrollTarget = output as ScrollTarget
                    val callback = FlingStepCallback(lastValue, scrollTarget, remaining, settings, 1)
                    val initialValue = track.valueState.value
                    val initialVelocity = track.velocity
                    val floatConverter = Converters.floatConverter
                    AnimationRunner.run(
                        track,
                        DecayMotion(decaySpec, floatConverter, initialValue, initialVelocity),
                        Long.MIN_VALUE,
                        callback,
                    )
                } catch (ignored: CancellationException) {
                    // Keep the velocity the animation had when it was cancelled
                    remaining.value = (track.converter.fromVector(track.velocity) as Number).toFloat()
                }
                // This holds whatever remaining contains after the decay completes or is
                // cancelled.
                remaining.value
            }
        }
    }
}
