// Replaces media3's NetworkTypeObserver receiver, inlined under another name: on each connectivity broadcast it reads the network type on the monitor's executor.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object monitor;

    public ConnectivityReceiver(int kind, Object monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkStateMonitor) monitor).executor.execute(new DispatchRunnable2(this, context, 25));
    }
}
