// Replaces Guava's AbstractMapBasedMultimap wrapped collection, inlined under another name: the live values of one multimap key.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class BackedCollection extends AbstractCollection {
    public final MapMultimap parentMap;
    public final Object key;
    public Collection delegate;

    public BackedCollection(MapMultimap parentMap, Object key, Collection delegate) {
        this.parentMap = parentMap;
        this.key = key;
        this.delegate = delegate;
    }

    // An emptied view picks up the collection the map now holds for its key, if any.
    public void refresh() {
        if (delegate.isEmpty()) {
            Collection current = (Collection) parentMap.backingMap.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    // A key whose last value is gone leaves the map.
    public void afterRemove() {
        if (delegate.isEmpty()) {
            parentMap.backingMap.remove(key);
        }
    }

    @Override
    public Iterator iterator() {
        refresh();
        return new CollectionIterator2(this);
    }

    @Override
    public int size() {
        refresh();
        return delegate.size();
    }
}
