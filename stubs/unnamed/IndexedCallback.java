// Replaces Compose's frame lambdas under one name, chosen by kind; kind 29 is an animation's last frame, which snaps what is left to zero.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function1<Long, Unit> {
    public final Object first;
    public final Object second;
    public final int kind;

    public IndexedCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        VelocityAnimator animator = (VelocityAnimator) first;
        ((ActionFunction2) second).invoke(animator.velocity);
        animator.velocity = 0.0f;
        return Unit.INSTANCE;
    }
}
