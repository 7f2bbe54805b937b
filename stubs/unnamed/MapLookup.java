// Replaces a renamed kotlin.collections facade (Map.getValue): hands on to Kotlin's own.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapLookup {
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
