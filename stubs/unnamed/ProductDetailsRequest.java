// Replaces the in_app_purchase plug-in's Pigeon billing client feature (in_app_purchase_android, not served), inlined under another name: isFeatureSupported's argument.
package unnamed;

public final class ProductDetailsRequest {
    public final String feature;

    public ProductDetailsRequest(String feature) {
        this.feature = feature;
    }
}
