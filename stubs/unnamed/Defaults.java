// Replaces the in_app_purchase plug-in's InAppPurchaseApi companion (in_app_purchase_android, not served), inlined under another name: the API's codec and the channel of each of its methods.
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final String PREFIX = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.";
    // In the order of BillingMethodHandler's call types.
    public static final String[] METHODS = {"acknowledgePurchase", "consumeAsync", "queryPurchasesAsync",
        "queryProductDetailsAsync", "launchBillingFlow", "isReady", "isAlternativeBillingOnlyAvailableAsync",
        "showAlternativeBillingOnlyInformationDialog", "createAlternativeBillingOnlyReportingDetailsAsync",
        "showInAppMessages", "startConnection", "endConnection", "getBillingConfigAsync", "isFeatureSupported"};

    public final InAppPurchaseCodec codec = new InAppPurchaseCodec();

    /** A null api clears every handler. */
    public static void setUp(BinaryMessenger messenger, DefaultsHolder api) {
        for (int type = 0; type < METHODS.length; type++) {
            new BasicChannel(messenger, PREFIX + METHODS[type], INSTANCE.codec, 0)
                .setHandler(api == null ? null : new BillingMethodHandler(api, type));
        }
    }
}
