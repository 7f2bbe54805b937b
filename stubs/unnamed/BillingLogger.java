// Replaces Play Billing's call logger (billing is not rebuilt), inlined under another name: the receivers hand it each call's outcome.
package unnamed;

public interface BillingLogger {
    void log(int connectionId, ResponseResult result);
}
