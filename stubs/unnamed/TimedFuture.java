// Stand-in for Guava's TimeoutFuture: takes its delegate's outcome, or a timeout failure once its timer fires.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TimedFuture extends FutureBase {
    /** Stands for a null result, since a null value means not yet done. */
    private static final Object NULL = new Object();

    public ListenableFuture delegate;
    public Delayed timer;

    /** Wakes the threads waiting for this future's value. */
    public static void complete(TimedFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    /** The outcome of a finished future, as a value, a FailureValue or a Cancellation. */
    public static Object resolvedValueOf(Future delegate) {
        if (delegate.isCancelled()) {
            return new Cancellation(false);
        }
        try {
            Object result = delegate.get();
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new FailureValue(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (Throwable t) {
            return new FailureValue(t);
        }
    }
}
