// Replaces Compose's global snapshot state (inlined under another name): its lock, the ids of open snapshots, each thread's current snapshot and the pinned ids.
package unnamed;

import java.util.Arrays;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static final ThreadLocal<Snapshot> currentSnapshot = new ThreadLocal<>();
    public static ParentSnapshot openSnapshots = ParentSnapshot.EMPTY;
    public static final PinningTable pinningTable = new PinningTable();

    /** Releases the pin that pinningTable.add handed out, under the global lock. */
    public static void releasePin(int handle) {
        synchronized (lock) {
            pinningTable.remove(handle);
        }
    }

    /** Pinned snapshot ids, each under the handle add gave it; freed handles are reused. */
    public static final class PinningTable {
        private long[] ids = new long[16];
        private boolean[] used = new boolean[16];

        public int add(long id) {
            int handle = 0;
            while (handle < used.length && used[handle]) {
                handle++;
            }
            if (handle == used.length) {
                ids = Arrays.copyOf(ids, handle * 2);
                used = Arrays.copyOf(used, handle * 2);
            }
            ids[handle] = id;
            used[handle] = true;
            return handle;
        }

        public void remove(int handle) {
            used[handle] = false;
        }
    }
}
