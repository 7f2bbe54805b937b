// Replaces the interruptible body of Guava's TrustedListenableFutureTask (used by Firebase's DirectBootUtils), inlined under another name: runs the listener's work for its task.
package unnamed;

public final class TaskWork implements Runnable {
    public final ListenableTask task;
    public final Runnable listener;

    public TaskWork(ListenableTask task, Runnable listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.run();
    }
}
