// Replaces Compose's SemanticsNodeWithAdjustedBounds, inlined under another name: a semantics node and its bounds in the view.
package unnamed;

import android.graphics.Rect;

public final class NodeRef {
    public final NodeInfo node;
    public final Rect bounds;

    public NodeRef(NodeInfo node, Rect bounds) {
        this.node = node;
        this.bounds = bounds;
    }
}
