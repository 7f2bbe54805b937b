/*
 * Continuation state for SessionTracker.perform: on resume it stores the result, sets label's sign
 * bit and calls perform again with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContextualContinuation {
    public int label;
    public final SessionTracker owner;
    public Object result;

    public SuspendContinuation2(SessionTracker owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and 0.0 are passed for perform's other arguments.
        return this.owner.perform(null, 0.0d, this);
    }
}
