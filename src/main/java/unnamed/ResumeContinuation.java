package unnamed;

public final class ResumeContinuation extends ContinuationFrame {
    public final SuspendTarget owner;
    public Object result;
    public int state;

    public ResumeContinuation(SuspendTarget owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the sign bit of state before re-entering owner.runSuspending with
     * this frame.
     */
    @Override
    public final Object invokeStep(Object params) {
        result = params;
        state |= Integer.MIN_VALUE;
        return owner.runSuspending(this);
    }
}
