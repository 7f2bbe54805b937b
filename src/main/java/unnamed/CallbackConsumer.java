/*
 * Routes one callback interface to several behaviors chosen by classIntVal, with element holding
 * the per-case context cast to the type that case expects. Case 0 adds the load result to a name
 * set, case 1 notifies every waiter registered under a string key, and the remaining cases handle
 * billing outcomes. The constructor taking a source always selects case 3 and ignores the source.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackConsumer implements Callback {
    public final int classIntVal;
    public final Object element;

    public CallbackConsumer(RequestSource source, PromisedRequest request) {
        this.classIntVal = 3;
        this.element = request;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classIntVal;
        Object obj2 = this.element;
        switch (i) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                // A null result is replaced with LoadResult(-3), so the set never receives null.
                if (loadResult == null) {
                    loadResult = new LoadResult(-3);
                }
                ((JsonNameSet) obj2).add(loadResult);
                return;
            case 1: {
                LoadResult loadResult2 = (LoadResult) obj;
                ArrayList arrayList;
                // The waiter list is removed while the lock is held but notified after it is
                // released, so slow callbacks never block other threads using the lock; a key with
                // no list returns without notifying anyone.
                synchronized (PendingRequests.lock) {
                    RequestMap requestMap = PendingRequests.pending;
                    arrayList = (ArrayList) requestMap.get((String) obj2);
                    if (arrayList == null) {
                        return;
                    }
                    requestMap.remove((String) obj2);
                }
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    ((Callback) arrayList.get(i2)).accept(loadResult2);
                }
                return;
            }
            case 2:
                BillingOutcome billingResult = (BillingOutcome) obj;
                ((BillingHandler) obj2).handle(billingResult, new ResultCallbackHolder(new ArrayList(), new ArrayList(), 0));
                return;
            case 3:
                BillingOutcome billingResult2 = (BillingOutcome) obj;
                PromisedRequest promisedRequest = (PromisedRequest) obj2;
                ActionRunner.run(BillingFeature.toFeature(billingResult2), promisedRequest.dispatcher);
                return;
            default:
                BillingOutcome billingResult3 = (BillingOutcome) obj;
                PromisedRequest promisedRequest2 = (PromisedRequest) obj2;
                promisedRequest2.onResult(billingResult3);
                return;
        }
    }

    public CallbackConsumer(int i, Object obj) {
        this.classIntVal = i;
        this.element = obj;
    }
}
