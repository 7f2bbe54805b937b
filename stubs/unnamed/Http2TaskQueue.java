// Replaces OkHttp's TaskQueue.execute, inlined under another name: runs a named task on the queue.
package unnamed;

import java.util.concurrent.Executor;

public final class Http2TaskQueue {
    private Http2TaskQueue() {
    }

    public static void execute(Executor queue, String name, Task task) {
        queue.execute(task::invoke);
    }
}
