// Replaces Play Billing's BillingResult (billing is not rebuilt) under the name the plug-in's handler uses: a ResponseResult.
package unnamed;

public final class BillingResult extends ResponseResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
