// Replaces an outside stream callback, inlined under another name: a callback of one kind bound to its manager.
package unnamed;

public final class StreamCallback {
    public final int kind;
    public final StreamManager manager;

    public StreamCallback(int kind, StreamManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
