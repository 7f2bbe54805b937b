/*
 * Continuation for the suspending readPlayerSettings call on a PlayerDataBridge. On resume it
 * stores the result, sets the top bit of label, and calls readPlayerSettings again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContextualContinuation {
    public int label;

    public final PlayerDataBridge owner;

    public Object result;

    public SuspendContinuation(PlayerDataBridge owner, ContextualContinuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label |= -2147483648;
        final PlayerDataBridge owner = this.owner;
        return owner.readPlayerSettings(this);
    }
}
