// Stand-in for Play Billing's purchases query (billing is not rebuilt), inlined under another name: the unpaid user holds no purchases of the given type.
package unnamed;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    public final BillingClientImpl client;
    public final ResultListener2 listener;
    public final String type;

    public QueryPurchasesTask(BillingClientImpl client, ResultListener2 listener, String type) {
        this.client = client;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Object call() {
        listener.onQueryPurchasesResponse(client.isReady(BillingFlags.readyCheck) ? ResultConstants.resultOk : ResultConstants.SERVICE_DISCONNECTED,
            EmptySequence.INSTANCE);
        return null;
    }
}
