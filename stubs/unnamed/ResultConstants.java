// Replaces Play Billing's shared BillingResult values, inlined under another name.
package unnamed;

public final class ResultConstants {
    public static final ResponseResult resultOk = new ResponseResult(0, "");

    private ResultConstants() {
    }
}
