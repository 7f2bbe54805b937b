/*
 * Combines two futures into one ScheduledFuture: result, completion, cancellation status and
 * listeners come from h0, while getDelay and compareTo come from the ScheduledFuture i0. cancel
 * asks h0 first and cancels i0 with the same flag only when that succeeded, so when h0 refuses, i0
 * is left untouched. u exposes h0.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class tp3 extends rt2 implements ScheduledFuture, x73, Future {
    public final f1 h0;
    public final ScheduledFuture i0;

    public tp3(f1 h0, ScheduledFuture i0) {
        this.h0 = h0;
        this.i0 = i0;
    }

    /**
     * Cancel step applied to h0 alone; cancel builds on it.
     */
    public final boolean U(boolean mayInterruptIfRunning) {
        return this.h0.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.U(mayInterruptIfRunning);
        if (cancelled) {
            this.i0.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering follows i0's delay; other must be a Delayed, otherwise the cast throws.
        return this.i0.compareTo((Delayed) other);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.h0.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.i0.getDelay(unit);
    }

    @Override
    public final void i(Runnable listener, Executor executor) {
        this.h0.i(listener, executor);
    }

    @Override
    public final boolean isCancelled() {
        return this.h0.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.h0.isDone();
    }

    @Override
    public final Object u() {
        return this.h0;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.h0.get(timeout, unit);
    }
}
