// Replaces Play Billing's request bundling (billing is not rebuilt), inlined under another name: the client info and a request's entries as extras.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public final class BillingBundles {
    public static BillingClientInfo createClientInfo(Context context) {
        return new BillingClientInfo(context.getPackageName());
    }

    public static Bundle toBundle(BillingClientInfo clientInfo, ConfigRequest request) {
        Bundle bundle = new Bundle();
        bundle.putString("clientPackageName", clientInfo.packageName);
        for (Map.Entry<String, StringEntry> entry : request.entries.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue().value);
        }
        return bundle;
    }
}
