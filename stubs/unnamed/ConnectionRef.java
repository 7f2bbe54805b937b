// Replaces a merged Play services lambda's capture, inlined under another name: the connection it works on.
package unnamed;

public final class ConnectionRef {
    public final Object connection;

    public ConnectionRef(Object connection) {
        this.connection = connection;
    }
}
