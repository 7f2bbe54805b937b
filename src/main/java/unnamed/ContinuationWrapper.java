/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, sets the top bit of label,
 * and calls callee.call again with this wrapper as its continuation.
 */
package unnamed;

public final class ContinuationWrapper extends SuspendContinuation {
    public Object result;
    public int label;
    public final SuspendTarget callee;

    public ContinuationWrapper(SuspendTarget callee, SuspendContinuation completion) {
        super(completion);
        this.callee = callee;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callee.call(null, this);
    }
}
