// Replaces the in_app_purchase plug-in's BillingClientStateListener (in_app_purchase_android, not served), inlined under another name: startConnection's answer, [responseCode, debugMessage].
package unnamed;

public final class ConnectionCallback {
    public final InAppPurchasePlugin plugin;
    public final ResultCallback2 callback;
    // Dart's handle for this connection, which a disconnection report would carry; the stand-in store never disconnects.
    public final long handle;

    public ConnectionCallback(InAppPurchasePlugin plugin, ResultCallback2 callback, long handle) {
        this.plugin = plugin;
        this.callback = callback;
        this.handle = handle;
    }

    public void onBillingSetupFinished(ResponseResult billingResult) {
        callback.onResult(ResultListener2.toWire(billingResult));
    }
}
