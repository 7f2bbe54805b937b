/*
 * Presents one of two sources as an Iterator, with the constructor choosing which through classId.
 * Id 0 walks a TrieMapBuilder's entries through an EntryIterator, reading its hasMore flag and
 * passing remove through. Id 1 walks a RowTable's rows read-only, so remove throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MergedIterator implements Iterator, IteratorMarker {
    public final int classId;
    public final Iterator source;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.classId) {
            case 0:
                return ((EntryIterator) this.source).hasMore;
            default:
                return this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.classId) {
            case 0:
                return (Map.Entry) ((EntryIterator) this.source).next();
            default:
                // Each row is cast to TableRow, so a row of any other type fails here.
                return (TableRow) this.source.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.classId) {
            case 0:
                ((EntryIterator) this.source).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MergedIterator(RowTable table) {
        this.classId = 1;
        this.source = table.rows.iterator();
    }

    public MergedIterator(TrieMapBuilder builder) {
        this.classId = 0;
        // Eight cursors are built up front, each given this iterator, and handed to the
        // EntryIterator along with the builder.
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new EntryCursor(this);
        }
        this.source = new EntryIterator(builder, cursors);
    }
}
