// Replaces Play Billing's timeout answer of the alternative-billing check (billing is not rebuilt), inlined under another name.
package unnamed;

public final class FallbackTimeoutRunnable extends TimeoutRunnable {
    public FallbackTimeoutRunnable(BillingClientImpl client, ResultListener2 listener, int operation) {
        super(client, listener, operation);
    }
}
