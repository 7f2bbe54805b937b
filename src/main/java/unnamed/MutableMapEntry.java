/*
 * A key-value entry of a SortedArrayMap, ordered by its Comparable key. It follows the Map.Entry
 * contract for equals and hashCode, so it equals any entry with an equal key and value. Writes
 * through setValue are allowed only while the owning map is mutable.
 */
package unnamed;

import java.util.Map;

public final class MutableMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public MutableMapEntry(SortedArrayMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object object) {
        // Throws ClassCastException for anything but another MutableMapEntry; the value plays no
        // part in ordering.
        object = (MutableMapEntry)object;
        return this.key.compareTo(((MutableMapEntry)object).key);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry)object;
        Object otherKey = entry.getKey();
        if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
            Object otherValue = entry.getValue();
            if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int n = 0;
        Object object = this.key;
        int n2 = object == null ? 0 : object.hashCode();
        object = this.value;
        if (object != null) {
            n = object.hashCode();
        }
        // XOR of the key and value hashes, with null counted as 0, as Map.Entry requires.
        return n2 ^ n;
    }

    @Override
    public Object setValue(Object object) {
        // Checked first, so the value changes only after checkMutable returns.
        this.map.checkMutable();
        Object previous = this.value;
        this.value = object;
        return previous;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
