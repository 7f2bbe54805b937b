/*
 * Interface constants whose initializers run setup when the interface is initialized: LEVEL is
 * fixed at 0, and INITIALIZED becomes true after initialize passes cc7.a three action-string and
 * constant pairs.
 */
package unnamed;

public interface BillingActions {

  int LEVEL = initLevel();

  static int initLevel() {
    return 0;
  }

  boolean INITIALIZED = initialize();

  static boolean initialize() {
    // Maps the billing broadcast actions to their qm7 constants.
    cc7.a(
        3,
        new Object[] {
          "com.android.vending.billing.PURCHASES_UPDATED", qm7.PURCHASES_UPDATED_ACTION,
          "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", qm7.LOCAL_PURCHASES_UPDATED_ACTION,
          "com.android.vending.billing.ALTERNATIVE_BILLING", qm7.ALTERNATIVE_BILLING_ACTION
        },
        null);

    return true;
  }
}
