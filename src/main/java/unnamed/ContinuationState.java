/*
 * Holds a suspended call's state: invokeSuspend stores the resumed value and sets the sign bit of
 * label before re-entering SuspendHelper.run with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContextualContinuation {
    public SuspendingHost owner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.run((Object) null, this);
    }

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }
}
