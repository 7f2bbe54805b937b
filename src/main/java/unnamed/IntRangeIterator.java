/*
 * Walks the ints from start to end in steps of step, for positive or negative steps, keeping only
 * the next value and a flag for whether any values remain.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // The range is empty when start already lies past end in the step's direction; next is
        // then set to end and hasRemaining to false.
        boolean nonEmpty = step > 0 ? start <= end : start >= end;
        this.hasRemaining = nonEmpty;
        this.next = nonEmpty ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    public final int nextInt() {
        int value = this.next;
        // The last value is found only by equality, so end must be start plus a whole number of
        // steps: 1, 5, 2 yields 1, 3, 5. After that, or on an empty range, nextInt calls
        // Failures.noSuchElement().
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
                return value;
            } else {
                Failures.noSuchElement();
                return 0;
            }
        } else {
            this.next = this.step + value;
            return value;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
