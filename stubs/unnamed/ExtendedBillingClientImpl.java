// Stand-in for Play Billing's second client kind (billing is not rebuilt), inlined under another name: the same stand-in store.
package unnamed;

import android.content.Context;

public final class ExtendedBillingClientImpl extends BillingClientImpl {
    public ExtendedBillingClientImpl(Context context, BillingClientBuilder builder) {
        super(context, builder);
    }

    public ExtendedBillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, BillingClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }

    public ExtendedBillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, SessionState purchasesListener, BillingClientBuilder builder) {
        super(pendingPurchases, context, purchasesListener, builder);
    }

    public ExtendedBillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, SessionState purchasesListener,
            UserChoiceListener userChoiceListener, BillingClientBuilder builder) {
        super(pendingPurchases, context, purchasesListener, userChoiceListener, builder);
    }
}
