/*
 * Continuation frame for the owner's suspendCall. On resume it stores the result, sets the sign
 * bit of label, and calls suspendCall again, passing itself so the owner can read that state.
 */
package unnamed;

public final class ProxySuspendContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final SuspendingHost owner;

    public ProxySuspendContinuation(SuspendingHost suspendingHost, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = suspendingHost;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendCall(0L, null, this);
    }
}
