// Replaces Play Billing's result listeners (billing is not rebuilt), inlined under another name: hears a call's result once.
package unnamed;

public interface BillingCallback {
    void onResult(ResponseResult result);
}
