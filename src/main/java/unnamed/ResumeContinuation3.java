/*
 * Continuation frame for SuspendingHandler.handle: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls handle again with a null first argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContextualContinuation {
    public StateHolder savedState;
    public Object result;
    public final SuspendingHandler delegate;
    public int label;

    public ResumeContinuation3(SuspendingHandler delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.handle(null, this);
    }
}
