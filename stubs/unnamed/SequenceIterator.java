// Replaces the iterators of Kotlin's DropSequence and TakeSequence under another name: the source's values after the first count, or only the first count.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator<Object> {
    private final Iterator<?> source;
    private final boolean take;
    private int left;

    public SequenceIterator(LimitedSequence sequence) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
        this.take = false;
    }

    public SequenceIterator(LimitedSequence sequence, byte unused) {
        this.source = sequence.source.iterator();
        this.left = sequence.count;
        this.take = true;
    }

    private void drop() {
        while (left > 0 && source.hasNext()) {
            source.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (take) {
            return left > 0 && source.hasNext();
        }
        drop();
        return source.hasNext();
    }

    @Override
    public Object next() {
        if (take) {
            if (left <= 0) {
                throw new NoSuchElementException();
            }
            left--;
            return source.next();
        }
        drop();
        return source.next();
    }
}
