// Replaces androidx.lifecycle's ViewModelStore, inlined under another name: view models by key.
package unnamed;

import java.util.HashMap;

public final class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();

    public void clear() {
        map.clear();
    }
}
