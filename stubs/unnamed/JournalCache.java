// Stand-in for coil's disk LRU cache internals (DiskLruCache, internal to coil), inlined under another name: its journal state and clean-up steps; it holds no entries here.
package unnamed;

import okio.BufferedSink;

public final class JournalCache {
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;

    // Nothing is held, so there is nothing to evict.
    public void trimToSize() {
    }

    // A rebuilt journal has no redundant operations.
    public void rebuildJournal() {
        redundantOpCount = 0;
    }
}
