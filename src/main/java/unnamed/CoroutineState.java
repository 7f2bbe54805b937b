/*
 * Continuation state for a suspending call on SuspendCalls.await, keeping the last resumed result
 * and the flow source between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineState extends ContextualContinuation {
    public Object result;
    public int labelBits;
    public SuspendingHost flowSource;

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of labelBits flags that this state is being resumed before control
        // re-enters await with it.
        this.labelBits |= Integer.MIN_VALUE;
        return SuspendCalls.await(null, this);
    }
}
