/*
 * Modifier element whose instances are all equal and all hash to 0, so any two can stand in for
 * each other. create makes a node with no cache, and update disposes any cache the node holds and
 * leaves the field null.
 */
package unnamed;

final class NoOpNodeFactory extends ModifierElementBase
{
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof NoOpNodeFactory;
    }
    
    @Override
    public final int hashCode() {
        return 0;
    }
    
    @Override
    public final ModifierNode create() {
        final NoOpNode cache = new NoOpNode();
        cache.cache = null;
        return cache;
    }
    
    @Override
    public final void update(final ModifierNode modifierNode) {
        final NoOpNode noOpNode = (NoOpNode)modifierNode;
        final CacheHolder cache = noOpNode.cache;
        if (cache != null) {
            // disposeCache gets the old holder before the field is cleared.
            noOpNode.disposeCache(cache);
        }
        noOpNode.cache = null;
        noOpNode.cache = null;
    }
    
    public NoOpNodeFactory() {
    }
}
