// Replaces Compose's SaveableStateHolder, inlined under another name: the registries by key and the saved states not yet claimed.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Node3 {
    public final FlagStore2 entries = new FlagStore2();
    public final Map pending = new HashMap();
}
