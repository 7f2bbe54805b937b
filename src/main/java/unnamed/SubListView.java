/*
 * Exposes a contiguous range of another ArrayBackedList as a list of its own, sharing the
 * delegate's backing array instead of copying elements; each index is checked against this view's
 * length, then shifted by offset before it reaches the delegate.
 */
package unnamed;

public final class SubListView extends ArrayBackedList {
    public final ArrayBackedList delegate;
    public final transient int offset;
    public final transient int length;

    public SubListView(ArrayBackedList list, int i, int i2) {
        this.delegate = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override
    public final int startOffset() {
        return this.delegate.startOffset() + this.offset;
    }

    @Override
    public final int endOffset() {
        return this.delegate.startOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final ArrayBackedList subList(int i, int i2) {
        // Slicing a view slices the delegate directly with shifted bounds, so views never nest:
        // with offset 2, subList(1, 3) becomes delegate.subList(3, 5).
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.delegate.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
