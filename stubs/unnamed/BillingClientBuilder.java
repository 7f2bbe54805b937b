// Replaces Play Billing's BillingClient.Builder (billing is not rebuilt), inlined under another name: what the client is made with.
package unnamed;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public PendingPurchasesParams pendingPurchases;
    public UserChoiceListener userChoiceListener;
    public boolean enableUserChoice;
    public SessionState purchasesListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** The stand-in store has one kind of client. */
    public boolean useAlternativeClient() {
        return false;
    }
}
