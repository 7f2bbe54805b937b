/*
 * Resumption frame for a suspended emit on the owning collector: it stores the resumed result,
 * sets the top bit of flags, and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CallContinuation extends ContextualContinuation {
    public Object result;
    public int flags;
    public final DistinctUntilChangedCollector owner;

    public CallContinuation(DistinctUntilChangedCollector collector, Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
