// Replaces kotlin.collections' firstOrNull under another name.
package unnamed;

import java.util.List;

public final class ListUtil {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
