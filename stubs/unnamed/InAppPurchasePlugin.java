// Stand-in for the in_app_purchase plug-in's Android side (in_app_purchase_android, not served): registers BillingMethodHandler on the InAppPurchaseApi channels (dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.<method>) and keeps the billing client, context and activity they use.
package unnamed;

import android.content.Context;

import com.renvorio.capyplayer.MainActivity;

import io.flutter.plugins.inapppurchase.FlutterError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InAppPurchasePlugin implements FlutterPlugin, ActivityAware, DefaultsHolder {
    public BillingClientImpl billingClient;
    public Context context;
    public ClientHolder clientHolder;
    public MainActivity activity;

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        this.context = binding.context;
        this.clientHolder = new ClientHolder(binding.config);
        Defaults.setUp(binding.config, this);
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        Defaults.setUp(binding.config, null);
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        this.context = null;
        this.clientHolder = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBindings binding) {
        this.activity = (MainActivity) binding.activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        this.activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBindings binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }

    /** An async call's answer: the first of the client's responses reaches callback (a PigeonReply or a SwitchGuard), later ones are ignored. */
    public static ActionDispatcher3 startCall(String name, Object callback) {
        return new ActionDispatcher3(new AtomicBoolean(), name, callback, 11);
    }

    public static FlutterError clientNotReady() {
        return new FlutterError("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null);
    }

    /** launchBillingFlow: the flow starts only for a product whose details a query has found. */
    public Object queryPurchaseHistory(PurchaseHistoryRequest request) {
        if (billingClient == null) {
            throw clientNotReady();
        }
        if (activity == null) {
            throw new FlutterError("ACTIVITY_UNAVAILABLE", "Not attempting to launch the billing flow", null);
        }
        // The stand-in store finds no products, so no query has found this one.
        throw new FlutterError("NOT_FOUND", "Details for product " + request.productId + " are not available. Query the product details first.", null);
    }

    /** isFeatureSupported. */
    public Object queryProductDetails(ProductDetailsRequest request) {
        if (billingClient == null) {
            throw clientNotReady();
        }
        return billingClient.isFeatureSupported(request.feature).responseCode == 0;
    }
}
