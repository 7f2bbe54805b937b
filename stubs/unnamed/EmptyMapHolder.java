// Replaces a renamed kotlin.collections.EmptyMap: the shared read-only empty map.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Unlike Kotlin's EmptyMap, this stub is not Serializable.
 */
public final class EmptyMapHolder extends AbstractMap<Object, Object> {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    public static final EmptyMapHolder EMPTY = INSTANCE;
    public static final EmptyMapHolder EMPTY_MAP = INSTANCE;
    public static final EmptyMapHolder map = INSTANCE;

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
