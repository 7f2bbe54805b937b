// Stand-in for Play Billing's client (billing is not rebuilt), inlined under another name: its connection state and the last result it logged.
package unnamed;

public class BillingConnection {
    public int state;
    public int lastLoggedKind;
    public ResponseResult lastLogged;

    public void setState(int state) {
        this.state = state;
    }

    public void logResult(int kind, ResponseResult result) {
        this.lastLoggedKind = kind;
        this.lastLogged = result;
    }
}
