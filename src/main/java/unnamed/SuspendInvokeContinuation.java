/*
 * Resumes a suspended AvailabilityGate.checkEnabled call. invokeSuspend stores the delivered
 * result, sets the sign bit of state, and calls checkEnabled again with null and this
 * continuation, returning what that call returns.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContextualContinuation {
    public Object result;
    public int state;
    public final AvailabilityGate coroutine;

    public SuspendInvokeContinuation(AvailabilityGate availabilityGate, ContextualContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.coroutine = availabilityGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.coroutine.checkEnabled(null, this);
    }
}
