// Replaces Compose's scope tracking map, inlined under another name: each tracked value's scope or set of scopes.
package unnamed;

import java.util.HashMap;

public final class Tracker {
    public final HashMap scopeMap = new HashMap();
}
