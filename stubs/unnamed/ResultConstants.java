// Replaces Play Billing's shared BillingResult values, inlined under another name.
package unnamed;

public final class ResultConstants {
    public static final ResponseResult resultOk = new ResponseResult(0, "");
    public static final ResponseResult SERVICE_DISCONNECTED = new ResponseResult(-1, "Service connection is disconnected.");
    public static final ResponseResult BILLING_CONFIG_UNSUPPORTED = new ResponseResult(-2, "Billing config is not supported.");
    public static final ResponseResult ALTERNATIVE_BILLING_UNSUPPORTED = new ResponseResult(-2, "Alternative billing only is not supported.");
    public static final ResponseResult INTERNAL_ERROR = new ResponseResult(6, "An internal error occurred.");

    private ResultConstants() {
    }
}
