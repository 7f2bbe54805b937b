// Replaces Play Billing's BillingResult, inlined under another name: a response code and its debug message.
package unnamed;

public class ResponseResult {
    public final int responseCode;
    public final String debugMessage;

    public ResponseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
