// Replaces OkHttp's HTTP/2 frame handler, inlined under another name.
package unnamed;

public interface ConnectionHelper {
    void handle(Http2Frame frame);
}
