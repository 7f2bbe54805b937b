/*
 * Tracks pending and shown flags and posts visibility work to a background handler on the given
 * looper. Updates that are not both true also start a one-second timer on the main looper. Both
 * tasks share one AtomicBoolean, which starts as true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingVisibilityController
{
    public final Storage storage;
    public final HandlerWrapper backgroundHandler;
    public final HandlerWrapper mainHandler;
    public boolean pending;
    public boolean shown;

    public PendingVisibilityController(final Context context, final Looper looper) {
        this.storage = new Storage(context.getApplicationContext(), 11);
        this.backgroundHandler = new HandlerWrapper(new Handler(looper, null));
        this.mainHandler = new HandlerWrapper(new Handler(Looper.getMainLooper(), null));
    }

    public final void updateVisibility(final boolean b, final boolean b2) {
        final HandlerWrapper backgroundHandler = this.backgroundHandler;
        // Only when both arguments are true is a single background task posted, with no timer.
        if (b && b2) {
            backgroundHandler.post(new VisibilityTask(this, b, b2));
            return;
        }
        final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        // A DelayedRunnable is posted 1000 ms later on the main thread, sharing the flag handed to
        // the background task below.
        this.mainHandler.handler.postDelayed(new DelayedRunnable(this, atomicBoolean, 15), 1000L);
        backgroundHandler.post(new VisibilityTaskOther(this, atomicBoolean, b, b2));
    }

    public final void setPending(final boolean pending) {
        // Repeated calls with the same value do nothing.
        if (this.pending != pending) {
            this.pending = pending;
            // A change triggers an update only while shown is true, and the update always passes
            // true as its first argument.
            if (this.shown) {
                this.updateVisibility(true, pending);
            }
        }
    }
}
