/*
 * Resumes a suspended DurationSource.await call. invokeSuspend stores the resumed value, sets the
 * sign bit of stateBits and re-enters await with a zero argument and this continuation.
 */
package unnamed;

public final class DelayedContinuation extends ContextualContinuation {
    public final DurationSource owner;
    public int stateBits;
    public Object result;

    public DelayedContinuation(DurationSource durationSource, ContextualContinuation continuation) {
        super(continuation);
        this.owner = durationSource;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
