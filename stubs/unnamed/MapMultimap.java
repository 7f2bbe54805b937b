// Replaces Guava's AbstractMapBasedMultimap: a multimap kept as a map from each key to its values.
package unnamed;

import java.util.Map;

public class MapMultimap {
    // Each value is a non-empty collection; totalSize counts the values of all keys.
    public final Map backingMap;
    public int totalSize;

    public MapMultimap(Map backingMap) {
        this.backingMap = backingMap;
    }
}
