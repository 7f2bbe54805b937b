/*
 * Flattens a multimap into one iterator over all of its values, walking the backing map's
 * key-to-collection entries and then each collection in turn. Removal goes through the inner
 * collection iterator, deletes the map entry once that collection is empty, and keeps the
 * multimap's shared totalSize in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultiMapIterator implements Iterator {
    public final MapMultimap multimap;
    public final Iterator entries;
    public Object currentKey;
    public Collection currentValues;
    public Iterator valueIterator;

    public MultiMapIterator(MapMultimap multimap) {
        this.multimap = multimap;
        this.entries = multimap.backingMap.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = Collections.emptyIterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entries.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Moves to the next entry only once the current collection is exhausted; currentValues is
        // kept so that remove can test it.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        // Dropping an emptied entry keeps hasNext from reporting a key that has no values left to
        // return.
        if (collection.isEmpty()) {
            this.entries.remove();
        }
        this.multimap.totalSize--;
    }
}
