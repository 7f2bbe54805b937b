// Replaces Guava's AbstractMapBasedMultimap key set, inlined under another name: the keys of a multimap's map; removing a key drops its values from the multimap's count.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class KeyView extends AbstractSet {
    public final MapMultimap parentMap;
    public final Map backingMap;

    public KeyView(MapMultimap parentMap, Map backingMap) {
        this.parentMap = parentMap;
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator2(this, backingMap.entrySet().iterator());
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
