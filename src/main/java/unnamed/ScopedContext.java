/*
 * Snapshot wrapper that passes validity, id, parent, validation and state reads to delegate, or to
 * Snapshots.globalSnapshot when delegate is null. It carries its own read observer, merged in the
 * constructor from the given observer and the delegate's. takeNestedSnapshot merges observers
 * again, so nested snapshots also report reads here. apply marks this wrapper disposed and applies
 * the delegate only when cancelDelegate is set. detach and restore always throw, and
 * getWriteableRoot always returns null.
 */
package unnamed;

public final class ScopedContext extends Snapshot {
    public final Snapshot delegate;

    public ActionFunction2 contextValue;

    public final long createdAt;
    public final boolean shareContext;
    public final boolean cancelDelegate;

    public ScopedContext(Snapshot snapshot, ActionFunction2 readObserver, boolean shareContext, boolean cancelDelegate) {
        super(0, ParentSnapshot.EMPTY);
        ActionFunction2 parentObserver;
        this.delegate = snapshot;
        this.shareContext = shareContext;
        this.cancelDelegate = cancelDelegate;

        if (snapshot != null) {
            parentObserver = snapshot.getReadOnlyView();
            // When the delegate has no read observer, the global snapshot's observer is used
            // instead, so the merge below always has a parent to combine with.
            if (parentObserver == null) {
                parentObserver = Snapshots.globalSnapshot.readObserver;
            }
        } else {
            parentObserver = Snapshots.globalSnapshot.readObserver;
        }
        // shareContext is passed to the merge, so it affects how the two observers are combined as
        // well as how nested snapshots are taken.
        this.contextValue = Snapshots.mergeObservers(readObserver, parentObserver, shareContext);

        // createdAt is set from PlatformUtils.nanoTime; nothing in this class reads it.
        this.createdAt = PlatformUtils.nanoTime();
    }

    @Override
    public final void apply() {
        this.disposed = true;
        // Without cancelDelegate, apply only marks this wrapper disposed and leaves the delegate
        // untouched.
        if (this.cancelDelegate) {
            Snapshot snapshot = this.delegate;
            if (snapshot != null) {
                snapshot.apply();
            }
        }
    }

    @Override
    public final ParentSnapshot getParentSnapshot() {
        return resolveDelegate().getParentSnapshot();
    }

    @Override
    public final ActionFunction2 getReadOnlyView() {
        return this.contextValue;
    }

    @Override
    public final ActionFunction2 getWriteableRoot() {
        return null;
    }

    @Override
    public final boolean isValid() {
        return resolveDelegate().isValid();
    }

    @Override
    public final long getSnapshotId() {
        return resolveDelegate().getSnapshotId();
    }

    @Override
    public final void detach() {
        ErrorClassifier.throwUnsupported();
        throw null;
    }

    @Override
    public final void restore() {
        ErrorClassifier.throwUnsupported();
        throw null;
    }

    @Override
    public final void validate() {
        resolveDelegate().validate();
    }

    @Override
    public final void recordStateRead(TrackedState state) {
        resolveDelegate().recordStateRead(state);
    }

    @Override
    public final Snapshot takeNestedSnapshot(ActionFunction2 readObserver) {
        // The caller's observer is merged with this wrapper's observer first, so the nested
        // snapshot reports reads to both.
        ActionFunction2 merged = Snapshots.mergeObservers(readObserver, this.contextValue, true);
        if (!this.shareContext) {
            // When not sharing, the delegate's nested snapshot is taken without an observer and
            // then wrapped with the merged observer through wrapSnapshot.
            return Snapshots.wrapSnapshot(resolveDelegate().takeNestedSnapshot(null), merged, true);
        }
        return resolveDelegate().takeNestedSnapshot(merged);

    }

    /**
     * A null delegate means the global snapshot handles every delegated call.
     */
    public final Snapshot resolveDelegate() {
        Snapshot snapshot = this.delegate;
        if (snapshot == null) {
            snapshot = Snapshots.globalSnapshot;
        }
        return snapshot;
    }
}
