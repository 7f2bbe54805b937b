// Stand-in for an outside entry queue, inlined under another name: pending and active entries and their key bindings.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public abstract class QueueManager {
    public final HashSet<QueuedEntry> pending = new HashSet<>();
    public final HashSet<QueuedEntry> active = new HashSet<>();
    public final HashMap bindings = new HashMap();
    public boolean closed;

    public abstract void dispatch(QueuedEntry entry);
}
