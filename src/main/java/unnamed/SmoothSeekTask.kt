/*
 * Repeatedly moves an animated value toward targetRef and pushes matching deltas to controller.
 * When playback is paused and the gap is at least threshold, a pass applies one threshold-sized
 * step immediately and animates the rest; otherwise the whole gap is applied directly. Another
 * pass runs only if cycle is set again, which onStep and SeekController.delayStep both receive.
 */
package unnamed

class SmoothSeekTask(
    private val targetRef: FloatHolder,
    private val valueRef: ImageHolder,
    private val targetValueRef: ImageHolder,
    private val threshold: Float,
    private val controller: SeekController,
    private val stepSize: Float,
    private val timing: DurationRepository
) {
    suspend fun run(scope: CoroutineScope2) {
        val cycle = MutableBool()
        cycle.value = true
        var steps2 = 0
        while (cycle.value) {
            // Cleared at the start of each pass, so the loop ends unless something sets it again.
            cycle.value = false
            val diff = targetRef.value - ((valueRef.value as AnimatedValue).valueState.value as Number).toFloat()
            val playing = (targetValueRef.value as SeekStatus).playing
            if (!playing && !(Math.abs(diff) < threshold)) {
                // Apply one threshold-sized step at once, then animate the rest
                val step = Math.signum(diff) * threshold
                controller.applyDelta(scope, step)
                val anim = valueRef.value as AnimatedValue
                val next = ControlPointExecutor.withValue(anim, (anim.valueState.value as Number).toFloat() + step)
                valueRef.value = next
                // Example: target 10, value 0 and threshold 1 give a +1 step, leaving a gap of 9;
                // with stepSize 0.5 that is 9 / 0.5 = 18 before ValueSerializer.round.
                steps2 = ValueSerializer.round(Math.abs(targetRef.value - (next.valueState.value as Number).toFloat()) / stepSize)
                if (steps2 > 100) steps2 = 100
                val current = valueRef.value as AnimatedValue
                val tor = targetRef.value
                val onStep = SeekStepAction(controller, targetValueRef, targetRef, timing, cycle, 3)
                val lastValue = FloatHolder()
                lastValue.value = (current.valueState.value as Number).toFloat()
                AnimationRunner.animateTo(
                    current,
                    tor,
                    AnimationSpecs.tween(steps2, 2, Easings.standard),
                    AnimationFrameAction(lastValue, controller, scope, onStep, 4)
                )
                // Skipped when onStep, which receives cycle, has already requested another pass;
                // the wait shrinks by steps2.
                if (!cycle.value) {
                    cycle.value = SeekController.delayStep(controller, targetValueRef, targetRef, timing, valueRef, 50L - steps2)
                }
            } else {
                controller.applyDelta(scope, diff)
                cycle.value = SeekController.delayStep(controller, targetValueRef, targetRef, timing, valueRef, 50L)
            }
        }
    }
}
