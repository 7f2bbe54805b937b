/*
 * Continuation for a caller awaiting a deferred value, whose failure is the deferred's own cause
 * when it has one, else the parent's cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitCompletion extends CancellableContinuation {

    public final DeferredValue deferred;

    public AwaitCompletion(Continuation uCont, DeferredValue deferred) {
        super(1, uCont);
        this.deferred = deferred;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getFailure(DeferredValue parent) {
        // A finishing state with a null root cause falls through to the later checks.
        Object state = this.deferred.getState();
        if (state instanceof FinishingState) {
            Throwable cause = ((FinishingState) state).getRootCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof FailedCompletion) {
            return ((FailedCompletion) state).cause;
        }
        return parent.getCancellationException();
    }
}
