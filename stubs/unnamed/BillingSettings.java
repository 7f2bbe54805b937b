// Replaces the in_app_purchase plug-in's Pigeon pending-purchases settings (in_app_purchase_android, not served), inlined under another name: startConnection's third argument.
package unnamed;

public final class BillingSettings {
    public final boolean enablePendingPurchases;

    public BillingSettings(boolean enablePendingPurchases) {
        this.enablePendingPurchases = enablePendingPurchases;
    }
}
