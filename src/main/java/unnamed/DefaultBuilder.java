/*
 * Keyed context element created from a given key, sharing one static default factory.
 */
package unnamed;

public final class DefaultBuilder extends KeyedElement {
    public static final ElementFactory DEFAULT_FACTORY = new ElementFactory(5);

    public DefaultBuilder(ContextKey key) {
        super(key);
    }
}
