// Replaces Play Billing's acknowledge and consume parameters (billing is not rebuilt), inlined under another name: the purchase's token.
package unnamed;

public final class BillingRequest {
    public final int kind;
    public String purchaseToken;

    public BillingRequest(int kind) {
        this.kind = kind;
    }
}
