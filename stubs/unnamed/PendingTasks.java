// Stand-in for Play services' Tasks: waits for a task on the calling thread.
package unnamed;

import java.util.concurrent.ExecutionException;

public final class PendingTasks {
    private PendingTasks() {}

    public static Object awaitResult(PendingTask task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait();
            }
            if (task.exception != null) {
                throw new ExecutionException(task.exception);
            }
            return task.result;
        }
    }
}
