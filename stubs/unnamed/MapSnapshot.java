// Replaces the state holder of lifecycle's SavedStateHandle, inlined under another name: the restored values by key.
package unnamed;

import java.util.Map;

public final class MapSnapshot {
    public final Map values;

    public MapSnapshot(Map values) {
        this.values = values;
    }
}
