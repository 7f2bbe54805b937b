// Replaces Play Billing's billing-config result receiver (billing is not rebuilt), inlined under another name: the binder the store answers through.
package unnamed;

import android.os.Binder;

public final class BillingConfigReceiver extends Binder {
    public final BillingCallback callback;
    public final BillingLogger logger;
    public final int connectionId;
    public final int kind;

    public BillingConfigReceiver(BillingCallback callback, BillingLogger logger, int connectionId, int kind) {
        this.callback = callback;
        this.logger = logger;
        this.connectionId = connectionId;
        this.kind = kind;
    }
}
