// Replaces Guava's AbstractMapBasedMultimap sorted key set, inlined under another name: the key set of a multimap over a sorted map.
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public abstract class SortedMapKeySet extends KeyView implements SortedSet {
    public SortedMapKeySet(MapMultimap parentMap, SortedMap map) {
        super(parentMap, map);
    }

    public SortedMap getMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public Comparator comparator() {
        return getMap().comparator();
    }

    @Override
    public Object first() {
        return getMap().firstKey();
    }

    @Override
    public Object last() {
        return getMap().lastKey();
    }
}
