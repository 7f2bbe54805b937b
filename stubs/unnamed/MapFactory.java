// Replaces renamed kotlin.collections.mapOf over pairs.
package unnamed;

import java.util.Map;

public final class MapFactory {
    public static Map<Object, Object> mapOf(Pair2... pairs) {
        return ListFactory.mapOf(pairs);
    }

    public static Map<Object, Object> ofPairs(Pair2[] pairs) {
        return ListFactory.mapOf(pairs);
    }
}
