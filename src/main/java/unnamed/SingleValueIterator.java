/*
 * An iterator that yields its one value once, even if that value is null: hasNext is true until
 * next returns it, and any further next fails through NoSuchElementThrower.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        super(0);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            NoSuchElementThrower.throwEmpty();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
