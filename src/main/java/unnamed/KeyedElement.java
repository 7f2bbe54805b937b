/*
 * Base for a context element identified by a fixed key. fold hands this element to the operation
 * along with the accumulator, while get, minusKey and plus delegate to CacheIndexLookup with this
 * element.
 */
package unnamed;

public abstract class KeyedElement implements ContextElement {
    public final ContextKey key;

    public KeyedElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(FoldOperation foldOperation, Object obj) {
        // The initial value goes first and this element second, so a single element folds in one
        // step.
        return foldOperation.invoke(obj, this);
    }

    @Override
    public ContextSet minusKey(ContextKey contextKey) {
        return CacheIndexLookup.minusKey(this, contextKey);
    }

    @Override
    public final ContextSet plus(ContextSet contextSet) {
        return CacheIndexLookup.plus(this, contextSet);
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return CacheIndexLookup.get(this, contextKey);
    }
}
