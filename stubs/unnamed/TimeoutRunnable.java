// Replaces Play Billing's timeout answers (billing is not rebuilt), inlined under another name: a store call that did not finish in time answers SERVICE_TIMEOUT (operation 11, the purchases query, with no purchases).
package unnamed;

public class TimeoutRunnable implements Runnable {
    public final BillingClientImpl client;
    public final ResultListener2 listener;
    public final int operation;

    public TimeoutRunnable(BillingClientImpl client, ResultListener2 listener, int operation) {
        this.client = client;
        this.listener = listener;
        this.operation = operation;
    }

    @Override
    public void run() {
        if (operation == 11) {
            listener.onQueryPurchasesResponse(BillingClientImpl.SERVICE_TIMEOUT, EmptySequence.INSTANCE);
        } else {
            listener.onResult(BillingClientImpl.SERVICE_TIMEOUT);
        }
    }
}
