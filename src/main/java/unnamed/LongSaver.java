/*
 * A KeyedFilter over Long whose keyOf throws on a null source and otherwise returns null.
 */
package unnamed;

public final class LongSaver extends KeyedFilter<Long> {
    public LongSaver() {
        super(16, false, 2, null);
    }

    @Override
    public final Object keyOf(KeySource source) {
        source.getClass();
        return null;
    }
}
