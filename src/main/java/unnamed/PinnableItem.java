package unnamed;

/**
 * Reference-counted pin that registers the item in its pool's pinned list on the first pin and
 * pins the parent read from linkedItem, then on the last release removes itself and releases that
 * same parent.
 */
public final class PinnableItem {
    public final Object key;
    public final PinPool pool;
    public int slot;
    public final BooleanState linkedItem;
    public PinnableItem parentItem;
    public boolean isDisposed;
    public int refCount;

    public PinnableItem(Object key, PinPool pool) {
        this.key = key;
        this.pool = pool;
        this.slot = -1;
        BooleanState value = Colors.createState(null);
        this.linkedItem = value;
    }

    public final PinnableItem pin() {
        if (this.isDisposed) {
            Checks.fail("Pin should not be called on an already disposed item ");
        }
        if (this.refCount == 0) {
            this.pool.pinnedItems.add(this);
            // The parent is read at first pin and kept in parentItem, so dispose releases that
            // parent even if linkedItem changes later.
            PinnableItem parent = (PinnableItem) this.linkedItem.getValue();
            if (parent != null) {
                parent.pin();
            } else {
                parent = null;
            }
            this.parentItem = parent;
        }
        this.refCount++;
        return this;
    }

    public final void release() {
        if (!this.isDisposed) {
            // Example: two pins then two releases bring refCount to 0 and dispose only on the
            // second; a third release reaches Checks.fail.
            if (!(this.refCount > 0)) {
                Checks.fail("Release should only be called once");
            }
            this.refCount--;
            if (this.refCount == 0) {
                dispose();
            }
        }
    }

    public final void dispose() {
        this.pool.pinnedItems.remove(this);
        PinnableItem parent = this.parentItem;
        if (parent != null) {
            parent.release();
        }
        this.parentItem = null;
    }
}
