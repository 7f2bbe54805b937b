// Replaces media3's NetworkTypeObserver display-info callback, inlined under another name: tells 5G NSA from 4G.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateMonitor monitor;

    public TelephonyCallbackAdapter(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        // LTE advanced pro (3), NR NSA (4) and NR advanced (5) are 5G NSA (10); the rest stay 4G (5).
        monitor.notifyState(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
