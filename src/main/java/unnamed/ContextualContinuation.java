package unnamed;

import kotlin.coroutines.Continuation;

import sun.misc.Unsafe;

/**
 * Continuation that carries its coroutine context and caches its intercepted continuation for
 * release.
 */
public abstract class ContextualContinuation extends BaseContinuation {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    
    public ContextualContinuation(Continuation continuation) {
        // A null completion gives a null context, which makes getContext throw.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    
    public ContextualContinuation(CoroutineContext coroutineContext, Continuation continuation) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        // Throws NullPointerException when no context was supplied.
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Nothing to release if it was never intercepted or the intercepted continuation is this
        // one.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(DisplayHelper.interceptorKey);
            element.getClass();
            Interceptor interceptor = (Interceptor) element;
            DispatchedContinuationState dispatched = (DispatchedContinuationState) continuation;
            Unsafe unsafe;
            long offset;
            // wait until the reusable slot is no longer claimed
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedContinuationState.REUSABLE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatched, offset) == CoroutineInternals.REUSABLE_CLAIMED);
            Object current = unsafe.getObjectVolatile(dispatched, offset);
            CancellableTask task;
            if (current instanceof CancellableTask) {
                task = (CancellableTask) current;
            } else {
                task = null;
            }
            // Detaches the cancellable task left in the reusable slot.
            if (task != null) {
                task.detachChild();
            }
        }
        // Set on every call, whether or not anything was released.
        this.intercepted = CompletedMarker.INSTANCE;
    }

}
