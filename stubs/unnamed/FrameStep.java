// Replaces Compose's frame lambda of an animation to zero, inlined under another name: moves the value by one frame's play time and reports the change.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameStep implements Function1<Long, Unit> {
    public final VelocityAnimator animator;
    public final float durationScale;
    public final ActionFunction2 beforeFrame;

    public FrameStep(VelocityAnimator animator, float durationScale, ActionFunction2 beforeFrame) {
        this.animator = animator;
        this.durationScale = durationScale;
        this.beforeFrame = beforeFrame;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        VelocityAnimator animator = this.animator;
        if (animator.getLastFrameTime() == Long.MIN_VALUE) {
            animator.setLastFrameTime(frameTimeNanos);
        }
        float start = animator.velocity;
        FloatSpec spec = animator.getMutex();
        // A zero scale jumps to the end in one frame.
        long playTime = durationScale == 0.0f ? spec.durationNanos(start) : Math.round((frameTimeNanos - animator.getLastFrameTime()) / (double) durationScale);
        float next = spec.valueAt(playTime, start);
        animator.setLastFrameTime(frameTimeNanos);
        animator.velocity = next;
        beforeFrame.invoke(start - next);
        return Unit.INSTANCE;
    }
}
