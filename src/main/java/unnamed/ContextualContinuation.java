/*
 * A coroutine continuation base that stores its CoroutineContext and returns it from getContext.
 * When only a continuation is given, it takes that continuation's context. After releasing the
 * intercepted continuation, the field intercepted is set to CompletedContinuation.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContextualContinuation extends ContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    
    public ContextualContinuation(Continuation continuation) {
        // A null continuation leaves the context null, and getContext then fails.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    
    public ContextualContinuation(CoroutineContext coroutineContext, Continuation continuation) {
        super(continuation, coroutineContext);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        // getClass serves as a null check: it throws NullPointerException when no context was
        // stored.
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        // ContinuationImpl keeps the continuation it intercepted; its dispatcher releases it there.
        super.releaseIntercepted();
        // Replaces the field with the completed marker once the superclass release has run.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

}
