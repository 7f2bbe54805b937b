// Replaces coil's SystemCallbacks (internal to coil), inlined under another name: whether the device is online, read once registered.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMonitor {
    public final Context context;
    public boolean online = true;
    private boolean registered;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public synchronized void ensureRegistered() {
        if (registered) return;
        registered = true;
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        online = info == null || info.isConnected();
    }
}
