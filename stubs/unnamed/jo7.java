// Stand-in for the analytics SDK's frontend (not rebuilt), inlined under another name: the trigger URIs waiting to be registered, the retry delay in seconds (V) and the retry task (W).
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public class jo7 {
    public MeasurementServices M;
    public boolean U;
    public int V = 1;
    public km7 W;
    public final Queue<sr7> pendingTriggers = new ArrayDeque<>();

    // The SDK runs this on its worker thread only.
    public void v() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Queue<sr7> T() {
        return pendingTriggers;
    }
}
