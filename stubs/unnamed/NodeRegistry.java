// Replaces Compose's registry of layout nodes by semantics id, with each node's window bounds.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class NodeRegistry {
    public final HashMap<Integer, ComposerEvents> nodesById = new HashMap<>();
    public final BoundsArray bounds = new BoundsArray();
    private final ArrayList<ComposerEvents> order = new ArrayList<>();

    // Where the node's first bounds value sits in bounds.values, or -1 when it was never registered.
    public int indexOf(ComposerEvents node) {
        int position = order.indexOf(node);
        return position < 0 ? -1 : position * 2;
    }
}
