// Replaces Play Billing's alternative-billing result receivers (billing is not rebuilt), inlined under another name: the binder the store answers through; the byte form is the reporting-details one.
package unnamed;

import android.os.Binder;

public final class AlternativeBillingReceiver extends Binder {
    public final BillingCallback callback;
    public final BillingLogger logger;
    public final int connectionId;
    public final boolean reportingDetails;

    public AlternativeBillingReceiver(BillingCallback callback, BillingLogger logger, int connectionId) {
        this.callback = callback;
        this.logger = logger;
        this.connectionId = connectionId;
        this.reportingDetails = false;
    }

    public AlternativeBillingReceiver(BillingCallback callback, BillingLogger logger, int connectionId, byte marker) {
        this.callback = callback;
        this.logger = logger;
        this.connectionId = connectionId;
        this.reportingDetails = true;
    }
}
