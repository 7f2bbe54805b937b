/*
 * Growable array that lets a snapshot keep sharing its backing array until the next write. clear,
 * removeAt, removeValue and pop each call ensureWritable first, so those writes never change an
 * array a snapshot still holds.
 */
package unnamed;

import java.util.Arrays;

public final class CopyOnWriteStack extends GrowableArray {

    public Object[] snapshot;
    public Object[] recycled;
    public int snapshotCount;

    @Override
    public final void clear() {
        ensureWritable();
        super.clear();
    }

    @Override
    public final Object removeAt(int index) {
        ensureWritable();
        return super.removeAt(index);
    }

    @Override
    public final boolean removeValue(Object obj) {
        ensureWritable();
        return super.removeValue(obj);
    }

    // Releases one snapshot; the last release recycles a replaced snapshot array.
    public final void endSnapshot() {
        int decremented = this.snapshotCount - 1;
        this.snapshotCount = decremented;
        // The count never drops below zero, so an unmatched endSnapshot at 0 leaves it at 0.
        int count = Math.max(0, decremented);
        this.snapshotCount = count;
        Object[] current = this.snapshot;
        if (current == null) {
            return;
        }
        // Recycling happens only once the snapshot array has been replaced by a copy and no
        // snapshots remain; its slots are nulled so it keeps no stale references.
        if (current != this.items && count == 0) {
            this.recycled = current;
            Arrays.fill(current, (Object) null);
        }
        this.snapshot = null;
    }

    // Copies the backing array before a write while a snapshot still shares it.
    public final void ensureWritable() {
        Object[] current = this.snapshot;
        if (current == null || current != this.items) {
            return;
        }
        Object[] spare = this.recycled;
        // A recycled array is reused only if it fits all size elements; otherwise resize is called
        // with the current length.
        if (spare != null && spare.length >= this.size) {
            System.arraycopy(this.items, 0, spare, 0, this.size);
            this.items = spare;
            this.recycled = null;
            return;
        }
        resize(this.items.length);
    }

    @Override
    public final Object pop() {
        ensureWritable();
        return super.pop();
    }

    public CopyOnWriteStack(boolean ordered, int capacity) {
        super(ordered, capacity);
    }

    public CopyOnWriteStack() {
    }
}
