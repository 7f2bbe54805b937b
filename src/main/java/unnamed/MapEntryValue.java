/*
 * Map entry handed out by a mutable entry iterator; setting its value writes through to the trie
 * map builder and leaves the iterator valid for further traversal.
 */
package unnamed;

public final class MapEntryValue extends SlotKey {

    public Object value;
    public final MutableEntryIterator owner;

    public MapEntryValue(MutableEntryIterator owner, Object key, Object value) {
        super(key, value, 0);
        this.owner=owner;
        this.value=value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        KeyIterator iterator = (KeyIterator) owner.base;
        TrieMapBuilder map = iterator.map;
        Object key = this.key;
        // If the key has left the map, only this entry's value changes.
        if (!map.containsKey(key)) {
            return oldValue;
        }
        if (iterator.hasNext) {
            if (iterator.hasNext) {
                // The current key is read from the path's last cursor before the put, so the path
                // can be rebuilt around it afterwards.
                TrieNodeCursor entry = iterator.path[iterator.pathLastIndex];
                Object[] objArr = entry.buffer;
                int index = entry.index;
                Object obj = objArr[index];
                map.put(key, newValue);
                // Re-anchor the iterator on its current key after the map changed.
                iterator.resetPath(obj != null ? obj.hashCode() : 0, map.root, obj, 0);
            } else {
                NoSuchElementThrower.noSuchElement();
                return null;
            }
        } else {
            map.put(key, newValue);
        }
        // Copying the map's modification count marks this write as the iterator's own.
        iterator.expectedModCount = map.modCount;
        return oldValue;
    }
}
