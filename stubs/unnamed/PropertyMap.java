// Replaces the property map of Compose's SemanticsConfiguration: semantics values by key.
package unnamed;

import java.util.LinkedHashMap;

public final class PropertyMap {
    private final LinkedHashMap<SemanticsKey, Object> values = new LinkedHashMap<>();

    public boolean contains(SemanticsKey key) {
        return values.containsKey(key);
    }

    public Object get(SemanticsKey key) {
        return values.get(key);
    }

    public void set(SemanticsKey key, Object value) {
        values.put(key, value);
    }
}
