// Stand-in for the analytics SDK's worker thread (not rebuilt), inlined under another name: runs tasks on one background thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void runOnWorker(Runnable task) {
        this.worker.execute(task);
    }
}
