/*
 * Wraps an insertion-ordered map from names to NamedValue objects; iteration yields only the
 * values, in insertion order, and toString and hashCode come from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NamedValueMap implements Iterable {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        NamedValueMap obj = (NamedValueMap) o;
        LinkedHashMap<String, NamedValue> map1 = this.entries;
        LinkedHashMap<String, NamedValue> map2 = obj.entries;
        // Equality requires the same class and size, then each key's value must be the same object
        // or equal to the other's; key order is not compared.
        if (map1.size() != map2.size()) {
            return false;
        }
        for (Map.Entry<String, NamedValue> entry : map1.entrySet()) {
            final String key = entry.getKey();
            final NamedValue alphaV = entry.getValue();
            final NamedValue alphaU = map2.get(key);
            if (alphaV != alphaU && (alphaU == null || (!alphaV.equals(alphaU)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    /**
     * This is the map's own value iterator, so removing through it removes the entry.
     */
    @Override
    public final Iterator iterator() {
        return entries.values().iterator();
    }

    public final LinkedHashMap<String, NamedValue> entries = new LinkedHashMap<>();
}
