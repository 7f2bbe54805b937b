// Stand-in for the in_app_purchase plugin's reply to an onPurchasesUpdated call: the error the Dart handler raised, or null.
package unnamed;

public final class PurchaseUpdate {
    public final Throwable error;

    public PurchaseUpdate(Throwable error) {
        this.error = error;
    }
}
