// Replaces media3's NetworkTypeObserver internals, inlined under another name: the executor its updates run on and the network type last seen.
package unnamed;

import java.util.concurrent.Executor;

public final class NetworkStateMonitor {
    public final Executor executor;
    public int networkType;

    public NetworkStateMonitor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void notifyState(int networkType) {
        this.networkType = networkType;
    }
}
