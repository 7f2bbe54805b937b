/*
 * Base of a snapshot that tracks its id, its parent set and a slot in a global pinning table. A
 * snapshot with a non-zero id pins the lowest id found in its parent set, falling back to its own
 * id, under `SnapshotGlobals.lock`; a zero id pins nothing. `dispose` takes the same lock, removes
 * the id from `SnapshotGlobals.openSnapshots` and then releases the pin. `makeCurrent` and
 * `setThreadLocal` set the thread's current snapshot through a `ThreadLocal`, and `makeCurrent`
 * returns the previous one so the caller can restore it.
 */
package unnamed;

public abstract class Snapshot {
    public boolean disposed;
    public ParentSnapshot parent;
    public long snapshotId;
    /**
     * Index in the pinning table, or -1 when nothing is pinned.
     */
    public int pinnedIndex;

    public Snapshot(long snapshotId, ParentSnapshot parent) {
        this.parent = parent;
        this.snapshotId = snapshotId;
        Object lock = SnapshotGlobals.lock;
        int index;
        if (snapshotId != 0L) {
            // lowest id of the parent set, or this snapshot's own id if the set is empty
            ParentSnapshot parentSet = getParentSnapshot();
            long base = parentSet.offset;
            long[] words = parentSet.extraIds;
            if (words != null) {
                // When `extraIds` is present, its first element is used, and the bit words are not
                // consulted.
                snapshotId = words[0];
            } else {
                long lowBits = parentSet.lowBits;
                int numberOfTrailingZeros;
                if (lowBits != 0L) {
                    numberOfTrailingZeros = Long.numberOfTrailingZeros(lowBits);
                    // For example, with an offset of 128 and `lowBits` of 0b1000 there are 3
                    // trailing zeros, so id 131 is pinned.
                    snapshotId = numberOfTrailingZeros + base;
                } else {
                    long highBits = parentSet.highBits;
                    if (highBits != 0L) {
                        base += 64L;
                        // The high word covers the next 64 ids: with an offset of 128, `lowBits`
                        // of 0 and `highBits` of 0b10, id 193 is pinned.
                        numberOfTrailingZeros = Long.numberOfTrailingZeros(highBits);
                        snapshotId = numberOfTrailingZeros + base;
                    }
                }
            }
            synchronized (SnapshotGlobals.lock) {
                index = SnapshotGlobals.pinningTable.add(snapshotId);
            }
        } else {
            index = -1;
        }
        this.pinnedIndex = index;
    }

    public abstract void apply();

    public abstract void detach();

    public abstract ActionFunction2 getReadOnlyView();

    public abstract void restore();

    public abstract void validate();

    public static void setThreadLocal(Snapshot snapshot) {
        SnapshotGlobals.currentSnapshot.set(snapshot);
    }

    /**
     * Both steps run under the global lock, so the open set and the pinning table change together;
     * the id is removed before its pin is released.
     */
    public final void dispose() {
        synchronized (SnapshotGlobals.lock) {
            updateGlobalSnapshot();
            releaseResources();
        }
    }

    public abstract boolean isValid();

    public int getNestingLevel() {
        return 0;
    }

    /**
     * Subclasses that override this must still unpin, or the pinned slot stays taken.
     */
    public void releaseResources() {
        unpin();
    }

    public void updateGlobalSnapshot() {
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.remove(getSnapshotId());
    }

    public abstract ActionFunction2 getWriteableRoot();

    public final Snapshot makeCurrent() {
        ThreadLocal<Snapshot> request = SnapshotGlobals.currentSnapshot;
        Snapshot previous = (Snapshot) request.get();
        request.set(this);
        return previous;
    }

    public ParentSnapshot getParentSnapshot() {
        return parent;
    }

    public long getSnapshotId() {
        return snapshotId;
    }

    public abstract void recordStateRead(TrackedState state);

    public final void unpin() {
        int index = this.pinnedIndex;
        // Resetting to -1 makes a second call a no-op, so the same table slot is never released
        // twice.
        if (index >= 0) {
            SnapshotGlobals.releasePin(index);
            this.pinnedIndex = -1;
        }
    }

    public abstract Snapshot takeNestedSnapshot(ActionFunction2 block);

    public void setParentSnapshot(ParentSnapshot parent) {
        this.parent = parent;
    }

    public void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /**
     * Throws unless a subclass overrides it.
     */
    public void updateWriteCount(int count) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }
}
