// Replaces Play Billing's client info proto (billing is not rebuilt), inlined under another name: the calling app's package.
package unnamed;

public final class BillingClientInfo {
    public final String packageName;

    public BillingClientInfo(String packageName) {
        this.packageName = packageName;
    }
}
