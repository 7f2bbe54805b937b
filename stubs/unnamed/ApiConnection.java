// Stand-in for Play services' per-API connection (not rebuilt), inlined under another name: its client and the calls queued on it.
package unnamed;

import java.util.ArrayDeque;

public class ApiConnection {
    public Object client;
    public final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    /** Runs the queued calls. */
    public void process() {
        Runnable call;
        while ((call = this.queued.poll()) != null) {
            call.run();
        }
    }
}
