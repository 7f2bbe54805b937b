/*
 * Runs one callable as a task named str and turns a thrown error into a TaskResult with code 2.
 * The result goes onto the executor's result queue only if the callable is still in its active
 * list. execute returns -1L whenever it completes, and a failure of put, such as interruption, is
 * rethrown unchecked.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class QueuedCallTask extends BaseTask {
    public final CallableTask callable;
    public final TaskExecutor executor;

    public QueuedCallTask(String str, CallableTask callableTask, TaskExecutor taskExecutor) {
        super(str, true);
        this.callable = callableTask;
        this.executor = taskExecutor;
    }

    @Override
    public final long execute() {
        try {
            CallableTask callableTask = this.callable;
            TaskResult call;
            try {
                call = callableTask.call();
            } catch (Throwable error) {
                // A failed call is still queued, wrapped as a result
                call = new TaskResult(callableTask, error, 2);
            }
            TaskExecutor taskExecutor = this.executor;
            if (((CopyOnWriteArrayList) taskExecutor.activeCallables).contains(callableTask)) {
                ((LinkedBlockingDeque) taskExecutor.resultQueue).put(call);
            }
            return -1L;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
