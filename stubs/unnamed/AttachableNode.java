// Replaces Compose's Modifier.Node, inlined under another name: whether it is attached, shown and enabled, and the scope its coroutines run in.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class AttachableNode {
    public boolean attached;
    public boolean visible = true;
    public boolean enabled = true;
    // The size the node's layout was measured at, as two packed ints.
    public long measuredSize;
    private CoroutineScope scope;

    public boolean isAttached() {
        return attached;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CoroutineScope coroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        return scope;
    }

    /** The node itself, as Modifier.Node.node is. */
    public AttachableNode getConfig() {
        return this;
    }
}
