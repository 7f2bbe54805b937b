/*
 * Acts as an entry-set view (kind 0) or a key-set view (any other kind) over a HashedArrayMap.
 * Each operation first asks the map for a delegate Map. If one exists, the call is forwarded to
 * that delegate's entrySet or keySet. Otherwise it works on the map's own hash table and its
 * parallel key and value arrays. Changes made through the view, such as remove and clear, alter
 * the backing map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    /**
     * 0 selects entry-set behaviour; every other value selects key-set behaviour.
     */
    public final int kind;
    public final HashedArrayMap map;

    public MapViewSet(HashedArrayMap map, int kind) {
        this.kind = kind;
        this.map = map;
        super();
    }

    @Override
    public final void clear() {
        int i = this.kind;
        HashedArrayMap bookmarkService = this.map;
        // Both kinds clear the whole backing map, so emptying either view empties the map.
        switch (i) {
            case 0:
                bookmarkService.clear();
                return;
            default:
                bookmarkService.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        boolean contains;
        int i = this.kind;
        HashedArrayMap bookmarkService = this.map;
        switch (i) {
            case 0:
                Map delegate = bookmarkService.delegateOrNull();
                if (delegate != null) {
                    contains = delegate.entrySet().contains(o);
                } else if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    int index = bookmarkService.indexOf(entry.getKey());
                    contains = index != -1 && Objects.equals(bookmarkService.valueArray()[index], entry.getValue());
                } else {
                    contains = false;
                }
                return contains;
            default:
                return bookmarkService.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        HashedArrayMap bookmarkService = this.map;
        switch (i) {
            case 0:
                Map delegate = bookmarkService.delegateOrNull();
                // The mode passed to CollectionIterator differs by kind: 1 for the entry view and
                // 0 for the key view.
                return delegate != null ? delegate.entrySet().iterator() : new CollectionIterator(bookmarkService, 1);
            default:
                Map delegate2 = bookmarkService.delegateOrNull();
                return delegate2 != null ? delegate2.keySet().iterator() : new CollectionIterator(bookmarkService, 0);
        }
    }

    @Override
    public final boolean remove(Object o) {
        int i = this.kind;
        HashedArrayMap bookmarkService = this.map;
        switch (i) {
            case 0:
                Map delegate = bookmarkService.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(o);
                }
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                if (bookmarkService.needsAllocation()) {
                    return false;
                }
                int mask = bookmarkService.hashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = bookmarkService.table;
                // getClass() serves only as a null check: a null table throws NullPointerException
                // here, before removeEntry runs.
                table.getClass();
                // removeEntry returns the index of the removed slot, or -1 when nothing was
                // removed. A non-negative index is then passed to moveLast along with the same
                // mask.
                int removed = HashTableOps.removeEntry(key, value, mask, table, bookmarkService.entryArray(), bookmarkService.keyArray(), bookmarkService.valueArray());
                if (removed == -1) {
                    return false;
                }
                bookmarkService.moveLast(removed, mask);
                bookmarkService.count--;
                bookmarkService.metadata += 32;
                return true;
            default:
                Map delegate2 = bookmarkService.delegateOrNull();
                if (delegate2 != null) {
                    return delegate2.keySet().remove(o);
                }
                // Only the NOT_FOUND sentinel means failure. Any other result, null included,
                // counts as a removal, so a key whose stored value was null still reports true.
                Object previous = bookmarkService.removeKey(o);
                Object notFound = HashedArrayMap.NOT_FOUND;
                return previous != notFound;
        }
    }

    @Override
    public final int size() {
        int size;
        int i = this.kind;
        HashedArrayMap bookmarkService = this.map;
        // Both kinds report the map's size, since each view holds one element per mapping.
        switch (i) {
            case 0:
                size = bookmarkService.size();
                break;
            default:
                size = bookmarkService.size();
                break;
        }
        return size;
    }
}
