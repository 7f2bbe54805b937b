/*
 * Continuation frame for the owner's suspend call. On resume it stores the result, sets the sign
 * bit of label, and calls owner.suspend again, passing itself.
 */
package unnamed;

public final class SuspendOwnerContinuation extends ContextualContinuation {
    public SuspendCallable ownerState;
    public Object result;
    public int label;
    public final SuspendCallable owner;

    public SuspendOwnerContinuation(SuspendCallable suspendCallable, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = suspendCallable;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspend(this);
    }
}
