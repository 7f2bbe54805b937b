// Replaces Play Billing's feature switches (billing is not rebuilt), inlined under another name: the ready check, and whether requests go as bundled protos.
package unnamed;

public final class BillingFlags {
    public static final boolean readyCheck = true;
    public static final boolean bundleRequestsEnabled = false;
}
