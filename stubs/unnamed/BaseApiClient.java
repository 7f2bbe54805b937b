// Stand-in for Play services' BaseGmsClient (not rebuilt), inlined under another name: a client that is connected until told to disconnect.
package unnamed;

public class BaseApiClient {
    public boolean connected;
    public String disconnectReason;

    public void disconnect(String reason) {
        this.disconnectReason = reason;
        this.connected = false;
    }
}
