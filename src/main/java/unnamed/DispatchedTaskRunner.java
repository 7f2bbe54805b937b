/*
 * Runs a suspend function as a dispatched task. The constructor builds an unintercepted coroutine
 * from the function, with this task as both receiver and completion. execute then intercepts that
 * coroutine and resumes it with the unit value.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;

public final class DispatchedTaskRunner extends DispatchedTask {
    public final Continuation continuation;

    public DispatchedTaskRunner(TaskContext taskContext, SuspendFunction2 suspendFunction2) {
        super(taskContext, false);
        // Built once, so each call to execute resumes the same coroutine object.
        this.continuation = CoroutineIntrinsics.createCoroutineUnintercepted(suspendFunction2, this, this);
    }

    @Override // unnamed.DispatchedTask
    public final void execute() {
        Continuation continuation = this.continuation;
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
            CacheIndexLookup.resume(UnitHolder.INSTANCE, intercepted);
        } catch (Throwable th) {
            Throwable th2 = th;
            // A DispatchException only wraps the real error, so its cause is unwrapped before the
            // task completes with a failure result and the error is rethrown to the caller.
            if (th2 instanceof DispatchException) {
                th2 = ((DispatchException) th2).cause;
            }
            resumeWith(new Result.Failure(th2));
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
