// Replaces the in_app_purchase plug-in's Play Billing response listeners (in_app_purchase_android, not served), inlined under another name: a store answer as the call's Pigeon result, a billing result as [responseCode, debugMessage].
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ResultListener2 implements BillingCallback {
    public final ActionDispatcher3 result;

    public ResultListener2(ActionDispatcher3 result) {
        this.result = result;
    }

    static PigeonMessageMap toWire(ResponseResult billingResult) {
        return new PigeonMessageMap(billingResult.responseCode, billingResult.debugMessage);
    }

    @Override
    public void onResult(ResponseResult billingResult) {
        result.invoke(toWire(billingResult));
    }

    public void onQueryPurchasesResponse(ResponseResult billingResult, List purchases) {
        result.invoke(Arrays.asList(toWire(billingResult), purchases));
    }

    /** The stand-in store has no billing config, so its answer is the result alone. */
    public void onBillingConfigResponse(ResponseResult billingResult) {
        onResult(billingResult);
    }
}
