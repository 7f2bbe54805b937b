// Replaces Play services' API client connection manager, inlined under another name: hands connection results to its handler.
package unnamed;

public class ConnectionManager {
    public interface Handler {
        void dispatch(ConnectionEvent event);
    }

    public Handler handler;
}
