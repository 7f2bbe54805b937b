// Stand-in for the in_app_purchase plugin's Pigeon enum of a pricing phase's recurrence mode; no caller names a value.
package unnamed;

public enum PricingRecurrence {
}
