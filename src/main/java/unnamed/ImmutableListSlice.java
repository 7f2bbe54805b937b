/*
 * Presents a contiguous window of another immutable list without copying elements. Each index is
 * shifted by a fixed offset into the backing list, and the window's bounds within the shared
 * internal array are derived the same way.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableListSlice extends ImmutableListBase {
    public final transient int length;
    public final ImmutableListBase list;
    public final transient int offset;

    public ImmutableListSlice(ImmutableListBase list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // The index is checked against the slice length before the offset is added; with offset 3,
        // get(1) reads backing index 4.
        return this.list.get(index + this.offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Slices the backing list directly rather than wrapping this slice; with offset 3,
        // subList(1, 2) becomes list.subList(4, 5).
        return this.list.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return list.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // The end is exclusive: backing start 0, offset 3 and length 2 give array positions 3 up
        // to 5.
        return this.list.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
