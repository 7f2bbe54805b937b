// Replaces Compose's accessibility delegate of its host view, inlined under another name: the semantics nodes by id, the two scroll-traversal nodes and the axes last sent for each node.
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.HashMap;

public final class LayoutHost {
    public final View view;
    public final int rootId;
    public final Nodes nodes = new Nodes();
    public int leftKeyRef = Integer.MIN_VALUE;
    public int rightKeyRef = Integer.MIN_VALUE;
    public AccessibilityNodeHandle leftView;
    public AccessibilityNodeHandle rightView;
    public final SparseArray<FloatAnim> leftTracker = new SparseArray<>();
    public final SparseArray<FloatAnim> rightTracker = new SparseArray<>();

    public LayoutHost(View view, int rootId) {
        this.view = view;
        this.rootId = rootId;
    }

    public Nodes root() {
        return nodes;
    }

    /** The virtual view id of a semantics node: the root is the host view itself (-1). */
    public int indexOf(int key) {
        return key == rootId ? -1 : key;
    }

    /** A node's bounds on the screen. */
    public Rect boundsOf(NodeRef ref) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(ref.bounds);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** Tells accessibility services that the subtree under the layout node changed. */
    public void apply(ComposerEvents layoutNode) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    public static final class Nodes {
        public final HashMap<Object, NodeRef> byId = new HashMap<>();

        public Object find(Object id) {
            return byId.get(id);
        }
    }
}
