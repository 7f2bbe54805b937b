// Replaces Play Billing's logging and request helpers (billing is not rebuilt), inlined under another name.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {
    public static final int initFlag = 0;

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The client's library version and session id, sent with every call. */
    public static void putClientExtras(Bundle bundle, String versionName, long trackingId) {
        bundle.putString("playBillingLibraryVersion", versionName);
        bundle.putLong("billingClientSessionId", trackingId);
    }
}
