// Replaces the in_app_purchase plug-in's product details listener (in_app_purchase_android, not served), inlined under another name: queryProductDetailsAsync's answer, [billing result, product details].
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class PairedCallback {
    public final InAppPurchasePlugin plugin;
    public final ActionDispatcher3 result;
    public final int kind;

    public PairedCallback(InAppPurchasePlugin plugin, ActionDispatcher3 result, int kind) {
        this.plugin = plugin;
        this.result = result;
        this.kind = kind;
    }

    public void onProductDetailsResponse(ResponseResult billingResult, List productDetails) {
        result.invoke(Arrays.asList(ResultListener2.toWire(billingResult), productDetails));
    }
}
