// Replaces androidx.collection's MutableIntObjectMap, inlined under another name.
package unnamed;

import java.util.HashMap;

public final class IntObjectCache extends HashMap<Integer, Object> {
}
