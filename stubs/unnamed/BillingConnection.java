// Stand-in for Play Billing's client (billing is not rebuilt), inlined under another name: its connection state and the last result it logged.
package unnamed;

public class BillingConnection {
    public int state;
    public int lastLoggedKind;
    public ResponseResult lastLogged;
    public final Object lock = new Object();
    // Set only while bound to the store's billing service; nothing binds it here.
    public BillingBinder service;
    public android.content.Context context;
    public BillingLogger logger;
    public int connectionId;
    public String libraryVersion;
    public String versionName;
    public long trackingId;
    public boolean billingConfigSupported;
    public boolean bundleRequestsSupported;
    public boolean alternativeBillingOnlySupported;

    /** Connected (state 2) to a bound service. */
    public boolean isReady(boolean check) {
        synchronized (lock) {
            return state == 2 && service != null;
        }
    }

    public void logOutcome(int reason, int operation, ResponseResult result) {
        logResult(reason, result);
    }

    public void failBillingConfig(BillingCallback callback, ResponseResult result, int reason, Exception e) {
        fail(callback, result, reason, 13, e);
    }

    public void failAlternativeBillingCheck(BillingCallback callback, ResponseResult result, int reason, Exception e) {
        fail(callback, result, reason, 14, e);
    }

    public void failReportingDetails(BillingCallback callback, ResponseResult result, int reason, Exception e) {
        fail(callback, result, reason, 15, e);
    }

    private void fail(BillingCallback callback, ResponseResult result, int reason, int operation, Exception e) {
        if (e != null) {
            BillingHelper.logWarn("BillingClient", "Billing call " + operation + " failed: " + e);
        }
        logOutcome(reason, operation, result);
        callback.onResult(result);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void logResult(int kind, ResponseResult result) {
        this.lastLoggedKind = kind;
        this.lastLogged = result;
    }
}
