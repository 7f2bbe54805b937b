/*
 * Continuation frame for owner.logDiagnostic. Resuming it stores the result, marks state and calls
 * that method again with this frame.
 */
package unnamed;

public final class ResumeWrapper extends lt0 {

    public ResumeWrapper(PlayerDataBridge playerDataBridge, lt0 parent) {
        super(parent);
        this.owner = playerDataBridge;
    }

    public Object result;
    public final PlayerDataBridge owner;
    public int state;

    @Override
    public final Object p(Object result) {
        this.result = result;
        // The OR sets bit 31 and leaves the lower bits of state as they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.logDiagnostic(null, this);
    }
}
