/*
 * Adapts TransactionParams to the Colors base: attributes and the session id are read from params,
 * storage is a ListenerStorage built around the status listener, and a transaction id counts as
 * present when params has the transactionId key.
 */
package unnamed;

public final class TransactionHandler extends Colors {
    public final TransactionParams params;
    public final ListenerStorage store;

    public TransactionHandler(TransactionParams params, StatusListener statusListener) {
        super(10);
        this.params = params;
        this.store = new ListenerStorage(statusListener, 2);
    }

    @Override
    public final Object getAttribute(String key) {
        return this.params.get(key);
    }

    @Override
    public final String getSessionId() {
        return this.params.sessionId;
    }

    @Override
    public final Storage getStorage() {
        return this.store;
    }

    @Override
    public final boolean hasTransactionId() {
        return this.params.has("transactionId");
    }
}
