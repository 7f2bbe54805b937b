/*
 * Registers a global snapshot observer when constructed and removes it on dispose. subscribe
 * records the one subscription key and returns a shared handle. Under lock, onSnapshotApplied
 * promotes the pending value into cachedValue and swaps the pending and current lists, so the two
 * list objects alternate roles.
 */
package unnamed;

// Tracks the pending and applied snapshot state for a single subscription.
public final class SingleSubscriptionSnapshotManager extends SnapshotManager {

    public Object cachedValue;

    public SubscriptionKey subscription;

    public SnapshotList pendingList;

    public Object pendingValue;

    public SnapshotList currentList;

    @Override
    public final void onSubscriptionChanged(SubscriptionKey the) {
        this.pendingValue = null;
        this.pendingList = null;
    }

    public final ChannelDispatcher cleanup;

    @Override
    public final void onSnapshotApplied() {
        synchronized (this.lock) {
            this.cachedValue = this.pendingValue;
            SnapshotList pending = this.pendingList;
            if (pending == null) {
                this.currentList = null;
            } else {
                SnapshotList current = this.currentList;
                if (current == null) {
                    SnapshotList emptyList = SnapshotListDefaults.EMPTY;
                    current = new SnapshotList();
                    this.currentList = current;
                }
                // Swap the pending and current lists so the old one can be reused.
                this.currentList = this.pendingList;
                this.pendingList = current;
            }
        }
    }

    public SingleSubscriptionSnapshotManager() {
        // The registry's observer list is replaced under its lock. cleanup keeps the callback so
        // that onDispose can remove it.
        DispatchFunction2 callback = new DispatchFunction2(28, this);
        SnapshotRegistry.pin(SnapshotRegistry.defaultSnapshot);
        synchronized (SnapshotRegistry.LOCK) {
            SnapshotRegistry.observers = ListMerge.plus(SnapshotRegistry.observers, callback);
        }
        cleanup = new ChannelDispatcher(18, callback);
    }

    public final SnapshotHandle snapshotHandle = new SnapshotHandle(0, this);

    @Override
    public final void onDispose() {
        this.cleanup.removeFirstMatch();
        this.pendingValue = null;
        this.pendingList = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.cachedValue = null;
            this.currentList = null;
        }
    }

    @Override
    public final void onEvent(SnapshotEvent event) {
        this.subscription = null;
        this.pendingValue = null;
        this.pendingList = null;
        // With pending state cleared, applying sets both cachedValue and currentList to null.
        this.onSnapshotApplied();
    }

    @Override
    public final ActionFunction2 subscribe(SubscriptionKey the) {
        SubscriptionKey current = this.subscription;
        // A different key only logs a warning, and the new key replaces the old one.
        if (current != null && !current.equals(the)) {
            Diagnostics.warn("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = the;
        return this.snapshotHandle;
    }
}
