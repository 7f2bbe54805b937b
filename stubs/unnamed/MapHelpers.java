// Replaces a renamed map helper: puts two int values under their keys.
package unnamed;

import java.util.Map;

public final class MapHelpers {
    private MapHelpers() {}

    public static void putIntPair(int first, Map<String, Object> map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
