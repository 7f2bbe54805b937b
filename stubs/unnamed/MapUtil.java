// Replaces a renamed kotlin.collections facade (mapCapacity, linkedMapOf): hands on to Kotlin's own.
package unnamed;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public final class MapUtil {
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static LinkedHashMap linkedMapOf(Pair2[] pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
