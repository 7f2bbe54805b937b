/*
 * Continuation for a suspending ResolveHelper.resolve call. Its fields hold values kept across
 * suspension, and invokeSuspend re-enters resolve with only this continuation so that resolve
 * resumes from the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContextualContinuation
{
    public Object stateA;
    public ActionFunction2 action;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object stateE;
    public int resultLabel;
    public Object stateF;
    public Object resultValue;
    public Object stateG;
    public Object stateH;
    
    // Stores the result, flags the label as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        // Sets the sign bit and leaves the lower bits as they were, so label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.resultLabel |= Integer.MIN_VALUE;
        return ResolveHelper.resolve(null, null, null, null, null, null, null, this);
    }
    
    public ResolveContinuation(final Continuation continuation) {
        super(continuation);
    }
}
