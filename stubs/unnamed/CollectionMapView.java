// Replaces Guava's AbstractMapBasedMultimap map view (asMap), inlined under another name: each key of a multimap with a live view of its values.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

public final class CollectionMapView {
    public final MapMultimap parentMap;
    public final Map backingMap;

    public CollectionMapView(MapMultimap parentMap, Map backingMap) {
        this.parentMap = parentMap;
        this.backingMap = backingMap;
    }

    public Map.Entry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        return new AbstractMap.SimpleImmutableEntry(key, new BackedCollection(parentMap, key, (Collection) entry.getValue()));
    }
}
