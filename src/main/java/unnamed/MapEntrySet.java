/*
 * Entry-set view whose behaviour is chosen by an integer kind. Kinds 1 to 3 view a
 * ComparableKeyMap, ComparableArrayMap or SingleKeyMap and route clear, add, contains and remove
 * to that map. Kind 0 iterates and sizes an ObjectListStore, and any other kind iterates through
 * IndexedSetIterator and counts from an EntryStore. add and remove first call contains, so they
 * act on exact key-value pairs.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
    /**
     * Selects how source is cast in every method; a source of another type than the kind expects
     * makes those casts throw ClassCastException.
     */
    public final int kind;
    public final Object source;

    public MapEntrySet(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void clear() {
        // Kind 0 and unknown kinds fall to AbstractSet.clear, which removes elements one at a time
        // through this set's iterator.
        switch (kind) {
            case 1: ((ComparableKeyMap) source).clear(); return;
            case 2: ((ComparableArrayMap) source).clear(); return;
            case 3: ((SingleKeyMap) source).clear(); return;
            default: super.clear(); return;
        }
    }

    @Override
    public boolean add(Object obj) {
        // Returns false only when the key already maps to an equal value; a pair whose key exists
        // with a different value goes through put, replacing the old value, and returns true.
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    return false;
                }
                ((ComparableKeyMap) source).put((Comparable) entry.getKey(), entry.getValue());
                return true;
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    return false;
                }
                ((ComparableArrayMap) source).put((Comparable) entry2.getKey(), entry2.getValue());
                return true;
            }
            case 3: {
                Map.Entry entry3 = (Map.Entry) obj;
                if (contains(entry3)) {
                    return false;
                }
                SingleKeyMap singleKeyMap = (SingleKeyMap) source;
                // This map takes only a null key; a non-null key is handed to throwClassCast and
                // nothing is stored.
                if (entry3.getKey() != null) {
                    SqlDataAdapter.throwClassCast();
                    return false;
                }
                singleKeyMap.putNullKey(entry3.getValue());
                return true;
            }
            default:
                // AbstractSet.add throws UnsupportedOperationException, so kind 0 and unknown
                // kinds cannot add.
                return super.add(obj);
        }
    }

    @Override
    public Iterator iterator() {
        // Kinds 1 to 3 share MapEntryIterator and differ only in its second argument, 0, 1 or 2.
        int i = kind;
        Object obj = source;
        switch (i) {
            case 0:
                return new ListStoreIterator((ObjectListStore) obj);
            case 1:
                return new MapEntryIterator((ComparableKeyMap) obj, 0);
            case 2:
                return new MapEntryIterator((ComparableArrayMap) obj, 1);
            case 3:
                return new MapEntryIterator((SingleKeyMap) obj, 2);
            default:
                return new IndexedSetIterator(this, 1);
        }
    }

    @Override
    public final int size() {
        int i = kind;
        Object obj = source;
        switch (i) {
            // Kind 0 reads the store's size field directly, while unknown kinds read count from
            // source cast to EntryStore.
            case 0: return ((ObjectListStore) obj).size;
            case 1: return ((ComparableKeyMap) obj).size();
            case 2: return ((ComparableArrayMap) obj).size();
            case 3: return ((SingleKeyMap) obj).size();
            default: return ((EntryStore) obj).count;
        }
    }

    @Override
    public boolean contains(Object obj) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1: {
                // An entry is contained when the map's value for its key equals the entry's value,
                // with two nulls counting as equal; for map {a=1}, (a,1) is contained and (a,2) is
                // not, and if get returns null for an absent key then (b,null) also counts as
                // contained.
                Map.Entry entry = (Map.Entry) obj;
                Object key = ((ComparableKeyMap) source).get(entry.getKey());
                Object value = entry.getValue();
                return key == value || (key != null && key.equals(value));
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                Object key2 = entry2.getKey();
                Object obj3 = ((ComparableArrayMap) source).get(key2);
                Object value2 = entry2.getValue();
                return obj3 == value2 || (obj3 != null && obj3.equals(value2));
            }
            case 3: {
                Map.Entry entry3 = (Map.Entry) obj;
                Object key3 = entry3.getKey();
                Object obj4 = ((SingleKeyMap) source).get(key3);
                Object value3 = entry3.getValue();
                return obj4 == value3 || (obj4 != null && obj4.equals(value3));
            }
            default:
                // Kind 0 and unknown kinds use AbstractSet.contains, a linear equals scan over the
                // iterator.
                return super.contains(obj);
        }
    }

    @Override
    public boolean remove(Object obj) {
        // Removes the key only when the exact pair is present: for map {a=1}, removing (a,2)
        // returns false and leaves the map unchanged, while removing (a,1) deletes key a.
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    return false;
                }
                ((ComparableKeyMap) source).remove(entry.getKey());
                return true;
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    return false;
                }
                ((ComparableArrayMap) source).remove(entry2.getKey());
                return true;
            }
            case 3: {
                Map.Entry entry3 = (Map.Entry) obj;
                if (!contains(entry3)) {
                    return false;
                }
                ((SingleKeyMap) source).remove(entry3.getKey());
                return true;
            }
            default:
                return super.remove(obj);
        }
    }
}
