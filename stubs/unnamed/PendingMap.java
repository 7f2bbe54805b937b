// Replaces the Compose runtime's pending group map, inlined under another name: groups waiting to be moved in the current pass.
package unnamed;

import java.util.HashMap;

public final class PendingMap extends HashMap<Object, Object> {
}
