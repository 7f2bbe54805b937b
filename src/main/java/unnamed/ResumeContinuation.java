/*
 * Continuation that stores the resumed value, sets the top bit of state, and re-enters
 * owner.runSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final SuspendableTask owner;
    public Object result;
    public int state;

    public ResumeContinuation(SuspendableTask owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object params) {
        result = params;
        state |= Integer.MIN_VALUE;
        return owner.runSuspending(this);
    }
}
