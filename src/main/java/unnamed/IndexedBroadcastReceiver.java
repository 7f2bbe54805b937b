package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver whose behaviour is chosen by kind; target holds what that kind acts on. Kind 4 tells
 * the Flutter side, through the proxy channel in target, that the system proxy changed.
 */
public final class IndexedBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public IndexedBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 4) {
            ((BridgeChannel) target).invokeMethod("onProxyChanged", null, null);
        }
    }
}
