// Replaces an outside connection wrapper's state, inlined under another name: set once an I/O error is seen.
package unnamed;

public class ConnectionState {
    public boolean failed;
}
