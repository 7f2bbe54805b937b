/*
 * Adapts a ScheduledFuture to the coroutine DisposableHandle contract, so disposing the handle
 * cancels the scheduled work.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements kotlinx.coroutines.DisposableHandle {
    public final ScheduledFuture future;
    public DisposableFutureHandle(ScheduledFuture temporalFuture) {
        this.future = temporalFuture;
    }
    
    @Override
    public final void dispose() {
        // Passing false lets a run that is already executing finish; only runs that have not
        // started are stopped.
        future.cancel(false);
    }

    @Override
    public final String toString() {
        String str = "DisposableFutureHandle[" + this.future + "]";
        return str;
    }
}
