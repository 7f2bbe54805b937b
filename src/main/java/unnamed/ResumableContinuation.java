/*
 * Continuation that saves the value it is resumed with in result, sets the high bit of stateFlags,
 * and re-enters owner.run with itself. The owner can then tell a resumption from a first call and
 * read the value.
 */
package unnamed;

public final class ResumableContinuation extends ContextualContinuation {
    public final SuspendingTask owner;
    public CallbackHandle callback;
    public PendingState context2;
    public int stateFlags;
    public Object result;

    public ResumableContinuation(SuspendingTask owner, ContextualContinuation delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the call as a resumption
        this.stateFlags |= 0x80000000;

        return this.owner.run(this);
    }
}
