/*
 * Projects a planar fling velocity onto the handler's axis, runs the fling in the animator's
 * context, and writes the unused velocity back on that axis only.
 */
package unnamed

import kotlinx.coroutines.withContext

// Runs a fling along the handler's axis and stores the velocity left over in the holder.
internal suspend fun NestedScrollOwner.flingAndStoreVelocity(
    handler: ScrollHandler,
    result: VelocityHolder,
    available: PlanarVelocity
) {
    val flingScope = FlingScrollScope(handler, this)
    val animator = handler.flingAnimator
    val velocityBefore = result.velocity
    val initialVelocity = handler.applyDirection(
        if (handler.orientation == Axis.Horizontal) available.x else available.y
    )
    val remaining = withContext(animator.context) {
        animator.fling(flingScope, initialVelocity)
    }
    val leftover = handler.applyDirection(remaining)
    // The other axis keeps the value the holder had before the fling.
    result.velocity = if (handler.orientation == Axis.Horizontal) {
        velocityBefore.copy(x = leftover)
    } else {
        velocityBefore.copy(y = leftover)
    }
}
