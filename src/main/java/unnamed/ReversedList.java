/*
 * A read-only reversed view of another ReadOnlyList that maps index i to size − 1 − i instead of
 * copying; for size 5, get(0) reads original index 4. Size, contains and isPartial are passed to
 * the original unchanged. reverse() returns the original, so reversing twice gives back the
 * backing list.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ReadOnlyList {
    public final transient ReadOnlyList original;

    public ReversedList(ReadOnlyList list) {
        this.original = list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.original.contains(obj);
    }

    @Override
    public final Object get(int i) {
        ReadOnlyList list = this.original;
        IndexChecks.checkElementIndex(i, list.size());
        return list.get((list.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        // The last occurrence in the original is the first in this view: for [a, b, a],
        // lastIndexOf(a) is 2, which gives 3 − 1 − 2 = 0.
        int lastIndex = this.original.lastIndexOf(obj);
        if (lastIndex >= 0) {
            return (this.original.size() - 1) - lastIndex;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final boolean isPartial() {
        return this.original.isPartial();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int firstIndex = this.original.indexOf(obj);
        if (firstIndex >= 0) {
            return (this.original.size() - 1) - firstIndex;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.original.size();
    }

    @Override
    public final ReadOnlyList reverse() {
        return this.original;
    }

    @Override
    public final ReadOnlyList subList(int i, int i2) {
        ReadOnlyList list = this.original;
        IndexChecks.checkPositionIndexes(i, i2, list.size());
        // The range [i, i2) here is [size − i2, size − i) in the original, reversed again: for
        // size 5, subList(1, 3) reverses original indexes 2 to 3.
        return list.subList(list.size() - i2, list.size() - i).reverse();
    }
}
