package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A queue of background tasks: each runs after the one before it, on the queue's own thread. */
public final class TaskQueue implements Executor {
    public final int kind;

    // The thread starts with the first task.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
