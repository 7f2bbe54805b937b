// Replaces OkHttp's HTTP/2 reader runnable, inlined under another name: the connection whose frames it reads.
package unnamed;

public final class Http2Reader {
    public final Object connection;

    public Http2Reader(Object connection) {
        this.connection = connection;
    }
}
