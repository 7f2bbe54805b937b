// Replaces Compose's nullable InputConnection wrapper, inlined under another name: the platform connection it hands on to, dropped once closed.
package unnamed;

import android.view.inputmethod.InputConnection;

public final class Connection {
    public InputConnection connection;

    public Connection(InputConnection connection) {
        this.connection = connection;
    }
}
