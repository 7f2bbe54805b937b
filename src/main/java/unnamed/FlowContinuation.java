/*
 * Resumption frame for a suspended collect on the owning flow: it records the resumed result, sets
 * the top bit of flags, and calls collect again with a null collector and itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlowContinuation extends ContextualContinuation {
    public Object result;
    public int flags;
    public final Flow owner;

    public FlowContinuation(Flow flow, ContextualContinuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
