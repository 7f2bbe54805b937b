// Replaces OkHttp's internal TaskRunner (a newer copy than the served one), inlined under another name: the tasks ready to run and the threads running them.
package unnamed;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class BackgroundTaskRunner {
    public final Logger logger = Logger.getLogger(BackgroundTaskRunner.class.getName());
    public final ArrayDeque<QueuedTask> readyTasks = new ArrayDeque<>();
    public int busyRunners;

    /** The next ready task, or null when none is left; the caller holds this runner's lock. */
    public QueuedTask awaitTaskToRun() {
        QueuedTask task = this.readyTasks.poll();
        if (task == null) {
            this.busyRunners--;
        }
        return task;
    }

    /** A task that finished normally with a delay of 0 or more runs again. */
    public void afterRun(QueuedTask task, long delayNanos, boolean completedNormally) {
        if (completedNormally && delayNanos != -1L) {
            this.readyTasks.add(task);
        }
        if (!completedNormally) {
            this.busyRunners--;
        }
    }
}
