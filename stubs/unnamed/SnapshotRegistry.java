// Stand-in for Compose runtime's snapshot globals: the lock and the list of apply observers.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SnapshotRegistry {
    public static final Object LOCK = new Object();
    /** Replaced whole on each change, so a list read earlier is never changed. */
    public static List observers = Collections.emptyList();

    private SnapshotRegistry() {}
}
