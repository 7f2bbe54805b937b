// Stand-in for the analytics SDK's delayed task (not rebuilt), inlined under another name: once its delay has passed, kind 1 marks the frontend as registering its waiting trigger URIs again.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class km7 implements Runnable {
    public final jo7 worker;
    public final MeasurementServices service;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public km7(jo7 worker, MeasurementServices service, int kind, boolean flag) {
        this.worker = worker;
        this.service = service;
        this.kind = kind;
    }

    public void b(long delayMs) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        service.scheduler.runOnWorker(() -> worker.U = true);
    }
}
