// Replaces Play Billing's connection callback, inlined under another name: hands a setup result to its listener.
package unnamed;

public class ClientConnector {
    public BillingConnection client;
    public ResponseResult delivered;

    public void deliver(ResponseResult result) {
        this.delivered = result;
    }
}
