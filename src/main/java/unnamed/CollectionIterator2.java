/*
 * Iterates three views of a multimap whose backing map holds a collection per key: map entries
 * (kind 0), keys (kind 1), or the values of one backed collection (kind 2). lastValue serves every
 * kind: the last entry's collection, the last entry, or the delegate snapshot. remove keeps the
 * parent's totalSize equal to the count of values by subtracting what it takes out.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator2 implements Iterator {
    // 0: map entries, 1: keys, 2: elements of a backed collection
    public final int kind;
    public final Object owner;
    public final Iterator iterator;

    /**
     * Null in kinds 0 and 1 means next() has not been called since the last remove.
     */
    public Object lastValue;

    public CollectionIterator2(CollectionMapView owner) {
        this.kind = 0;
        this.owner = owner;
        iterator = owner.backingMap.entrySet().iterator();
    }

    public CollectionIterator2(KeyView owner, Iterator iterator) {
        this.kind = 1;
        this.owner = owner;
        this.iterator = iterator;
    }

    /**
     * Remembers the delegate so checkForComodification can detect that the owner swapped it.
     */
    public CollectionIterator2(BackedCollection owner) {
        this.kind = 2;
        this.owner = owner;
        Collection collection = owner.delegate;
        lastValue = collection;
        iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public CollectionIterator2(BackedCollection owner, ListIterator listIterator) {
        this.kind = 2;

        this.owner = owner;
        lastValue = owner.delegate;
        iterator = listIterator;
    }

    /**
     * Refreshes the owning collection and reports a modification if its backing
     * collection is no longer the one this iterator started on.
     */
    public void checkForComodification() {
        BackedCollection collection = (BackedCollection) owner;
        collection.refresh();
        // Compared by identity after refresh, so any replacement of the delegate counts as a
        // modification, even one with equal contents.
        if (collection.delegate == (Collection) lastValue) {
            return;
        }
        Checks.throwConcurrentModification();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return iterator.hasNext();
            case 1: return iterator.hasNext();
            default:
                checkForComodification();
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                // Keeps the entry's collection so remove can subtract its size.
                java.util.Map.Entry<Object, Collection<Object>> next = (java.util.Map.Entry<Object, Collection<Object>>) iterator.next();
                lastValue = next.getValue();
                return ((CollectionMapView) owner).wrapEntry(next);
            }
            case 1: {
                java.util.Map.Entry<Object, Collection<Object>> entry = (java.util.Map.Entry<Object, Collection<Object>>) iterator.next();
                // Stores the whole entry because remove needs its collection even though only the
                // key is returned.
                lastValue = entry;
                return entry.getKey();
            }
            default:
                checkForComodification();
                return iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                MediaUtil.checkState(
                        "no calls to next() since the last call to remove()",
                        (Collection<Object>) lastValue != null
                );
                // Removing a key with three values lowers totalSize by three; clearing the
                // collection empties it for anyone still holding it, and resetting lastValue makes
                // a second remove fail the state check.
                iterator.remove();
                MapMultimap map = ((CollectionMapView) owner).parentMap;
                int size = ((Collection<Object>) lastValue).size();
                map.totalSize -= size;
                ((Collection<Object>) lastValue).clear();
                lastValue = null;
                break;
            }
            case 1: {
                MediaUtil.checkState(
                        "no calls to next() since the last call to remove()",
                        (java.util.Map.Entry<Object, Collection<Object>>) lastValue != null
                );

                // Read before iterator.remove so the collection is still at hand after the mapping
                // is gone.
                Collection<Object> value = (Collection<Object>) ((java.util.Map.Entry<Object, Collection<Object>>) this.lastValue).getValue();

                iterator.remove();
                MapMultimap map = ((KeyView) owner).parentMap;
                int size = value.size();
                map.totalSize -= size;
                value.clear();
                lastValue = null;
                break;
            }
            default:
                // One value leaves, so totalSize drops by one before the owner's afterRemove runs.
                iterator.remove();
                BackedCollection collection = (BackedCollection) owner;
                collection.parentMap.totalSize--;
                collection.afterRemove();
                break;
        }
    }
}
