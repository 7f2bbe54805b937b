/*
 * One-shot broadcast receiver. The first onReceive to win the compare-and-set on the shared flag
 * unregisters the receiver. It then runs the listener as a ListenableTask on the executor and
 * makes callbackTarget follow that task.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
    public final AtomicBoolean registered;
    public final Context context;
    public final unnamed.PendingResult callbackTarget;
    public final DeferredAction listener;
    public final Executor executor;

    public DirectBootReceiver(AtomicBoolean registered, Context context, unnamed.PendingResult callbackTarget, DeferredAction listener, Executor executor) {
        this.registered = registered;
        this.context = context;
        this.callbackTarget = callbackTarget;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent unused) {
        // compareAndSet lets only one delivery through, even when broadcasts overlap; every later
        // call does nothing.
        if (registered.compareAndSet(false, true)) {
            try {
                // The stored context is used here, not the context passed to onReceive.
                this.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // A failed unregister is only logged, so the listener work still runs.
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            FutureBase taskSource = callbackTarget;
            DeferredAction listener = this.listener;
            Executor executor = this.executor;
            ListenableTask task = new ListenableTask();
            // The work must be attached before execute hands the task to the executor.
            task.work = new TaskWork(task, listener);
            executor.execute(task);
            taskSource.follow(task);
        }
    }
}
