/*
 * Singleton lifecycle provider that counts starts and turns them into events on its own lifecycle
 * dispatcher, with delayed pause and stop tasks bound to itself.
 */
package unnamed;

import android.os.Handler;

public final class ResumeTracker implements LifecycleProvider {


    public static final ResumeTracker INSTANCE = new ResumeTracker();

    public int startedCount;

    public int stoppedCount;

    public Handler handler;
    public boolean resumePending = true;
    public boolean paused = true;
    public final LifecycleDispatcher registry;
    public final RefreshRateTask delayedPause;
    public final TaggedValue delayedStop;

    public ResumeTracker() {
        this.registry = new LifecycleDispatcher(this, true);
        this.delayedPause = new RefreshRateTask(22, this);
        this.delayedStop = new TaggedValue(21, this);
    }

    public final void onStarted() {
        this.startedCount++;
        // Only the first start after zero acts; later starts only count.
        if (this.startedCount == 1) {
            if (this.resumePending) {
                this.registry.handleEvent(LifecycleEvent.ON_RESUME);
                // Cleared after the first resume, so later first starts cancel the delayed pause
                // on the handler instead.
                this.resumePending = false;
            } else {
                Handler handler = this.handler;
                // getClass() null-checks handler, which must be set by then.
                handler.getClass();
                handler.removeCallbacks(this.delayedPause);
            }
        }
    }

    @Override
    public final StreamBuilder getLifecycle() {
        return this.registry;
    }
}
