/*
 * Continuation state for a suspending call on delegate. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and calls delegate.invoke again with a null first argument
 * and this continuation.
 */
package unnamed;

public final class ResumeContinuation2 extends ContextualContinuation {
    public int label;
    public final SuspendBlock delegate;
    public Object result;
    public SuspendBlock owner;
    public SuspendContext savedContext;

    public ResumeContinuation2(SuspendBlock suspendBlock, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.delegate = suspendBlock;
    }

    @Override // unnamed.ContextualContinuation
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
