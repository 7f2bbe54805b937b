/*
 * Yields ints from first toward last by step, going up or down and including last itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator
implements Iterator,
KMappedMarker {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        // The range is empty when step points away from last; next is then set to last, so nextInt
        // takes the end branch and reports that no element is left.
        boolean bl = step > 0 ? first <= last : first >= last;
        this.hasRemaining = bl;
        if (!bl) {
            first = last;
        }
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return this.nextInt();
    }

    /**
     * Iteration stops only when next equals end, so end must be reachable from first in whole
     * steps; for example, 1 to 5 with step 2 yields 1, 3, 5.
     */
    public final int nextInt() {
        int n = this.next;
        if (n == this.end) {
            if (!this.hasRemaining) {
                NoSuchElementThrower.throwNoSuchElement();
                return 0;
            }
            this.hasRemaining = false;
            return n;
        }
        this.next = this.step + n;
        return n;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
