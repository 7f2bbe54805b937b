// Replaces the in_app_purchase plug-in's Pigeon product type (in_app_purchase_android, not served), inlined under another name.
package unnamed;

public enum ProductType {
    INAPP,
    SUBS
}
