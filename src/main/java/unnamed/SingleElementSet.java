package unnamed;

public final class SingleElementSet extends FrozenSet {
    public final transient Object value;

    /**
     * Null is rejected here, so value is never null later.
     */
    public SingleElementSet(Object obj) {
        obj.getClass();
        this.value = obj;
    }

    /**
     * Writes the element at index i and returns i + 1. The caller must leave room in the array.
     */
    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        objArr[i] = this.value;
        return i + 1;
    }

    @Override
    public final FrozenList asImmutableList() {
        return FrozenList.of(this.value);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    /**
     * Matches the Set hash rule, which is the sum of element hashes. For a single element that is
     * its own hash.
     */
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator elementIterator() {
        return new SingleValueIterator(this.value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.value.toString() + "]";
    }
}
