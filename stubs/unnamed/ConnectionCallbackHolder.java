// Replaces a merged analytics SDK lambda's capture, inlined under another name: the service connection it works on.
package unnamed;

public final class ConnectionCallbackHolder {
    public final Object handler;

    public ConnectionCallbackHolder(Object handler) {
        this.handler = handler;
    }
}
