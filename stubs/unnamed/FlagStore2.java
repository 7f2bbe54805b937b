// Replaces androidx.collection's MutableScatterMap, inlined under another name.
package unnamed;

import java.util.HashMap;

public final class FlagStore2 extends HashMap {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}
