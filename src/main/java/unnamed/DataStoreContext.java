/*
 * A coroutine context element that links to a parent, forming a chain in which each link holds one
 * data store. guardNestedUpdate walks this chain and reports an error when the given store already
 * appears in it, which catches an updateData call nested inside another on the same store.
 */
package unnamed;

public final class DataStoreContext implements vu0 {

    public DataStoreContext(DataStoreContext parent, o31 dataHolder) {
        this.parent = parent;
        this.dataHolder = dataHolder;
    }

    @Override
    public final wu0 getKey() {
        return PlatformHelper.NESTED_UPDATE_KEY;
    }

    /**
     * Folding a single element applies the operation once, to the initial value and this element.
     */
    @Override
    public final Object k(c72 operation, Object initial) {
        return operation.j(initial, this);
    }

    @Override
    public final xu0 m(wu0 key) {
        return xu.K(this, key);
    }

    @Override
    public final xu0 r(xu0 context) {
        return xu.T(this, context);
    }

    @Override
    public final vu0 u(wu0 key) {
        return xu.u(this, key);
    }

    /**
     * The check starts at this link and recurses through the parents, returning silently at the
     * end of the chain. With the chain child→parent, passing the parent's dataHolder reports the
     * error.
     */
    public final void guardNestedUpdate(o31 repo) {
        if (this.dataHolder != repo) {
            DataStoreContext ds = this.parent;
            if (ds != null) {
                ds.guardNestedUpdate(repo);
            }
            return;
        }
        CoroutineErrors.reportError("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    public final DataStoreContext parent;
    public final o31 dataHolder;
}
