// Replaces Compose's Animatable of a Float, inlined under another name: no frame clock runs here, so it goes to its target at once.
package unnamed

class FloatAnimator(@JvmField var value: Float) {
    suspend fun animateTo(target: Float, spec: MotionSpec) {
        value = target
    }
}
