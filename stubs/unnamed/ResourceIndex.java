// Replaces an outside resource index, inlined under another name: its store maps each URI to its entry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResourceIndex {
    public final Store store = new Store();

    public static final class Store {
        public final Map entries = new HashMap();
    }
}
