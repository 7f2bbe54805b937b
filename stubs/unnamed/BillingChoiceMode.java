// Replaces the in_app_purchase plug-in's Pigeon billing choice mode (in_app_purchase_android, not served), inlined under another name.
package unnamed;

public enum BillingChoiceMode {
    PLAY_BILLING_ONLY,
    ALTERNATIVE_BILLING_ONLY,
    USER_CHOICE_BILLING
}
