/*
 * Walks an IndexedList in both directions by index, with add and set rejected. index is a cursor
 * between elements: next returns the element at index and moves it right, while previous moves it
 * left and then returns. The size is captured once in the constructor, so hasNext uses that
 * snapshot rather than the list's current size.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends ListIteratorBase implements ListIterator {
    public final IndexedList list;
    public int index;
    public final int size;

    public ReadOnlyListIterator(IndexedList list, int startIndex) {
        super(1);
        this.list = list;
        int listSize = list.size();
        // startIndex may equal the size, which places the cursor after the last element; a
        // 3-element list accepts 0 to 3.
        if (startIndex >= 0 && startIndex <= listSize) {
            this.size = listSize;
            this.index = startIndex;
        } else {
            IndexChecks.fail(IndexMessages.format(startIndex, listSize, "index"));
            throw null;
        }
    }

    public final Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // The post-increment returns the element at the cursor, then advances it.
            return this.getItem(this.index++);
        } else {
            IteratorChecks.noSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // The pre-decrement moves the cursor back first, so previous after next returns the
            // same element.
            return this.getItem(--this.index);
        } else {
            IteratorChecks.noSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
