// Replaces the in_app_purchase plug-in's Pigeon billing flow parameters (in_app_purchase_android, not served), inlined under another name: launchBillingFlow's product.
package unnamed;

public final class PurchaseHistoryRequest {
    public final String productId;

    public PurchaseHistoryRequest(String productId) {
        this.productId = productId;
    }
}
