// Replaces OkHttp's internal Task (okhttp3.internal.concurrent, a newer copy than the served one), inlined under another name: one named run of a task queue.
package unnamed;

public abstract class QueuedTask {
    public final String name;
    public TaskQueueHandle queue;

    public QueuedTask(String name) {
        this.name = name;
    }

    /** Runs once; returns the delay in nanoseconds before the next run, or -1 for none. */
    public abstract long runOnce();
}
