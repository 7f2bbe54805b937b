// Replaces Compose's LayoutNode DepthComparator: orders layout nodes by their depth in the tree, shallowest first, so parents are handled before their children.
package unnamed;

import java.util.Comparator;

public final class DepthComparator implements Comparator<Object> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(depth((ComposerEvents) a), depth((ComposerEvents) b));
    }

    private static int depth(ComposerEvents node) {
        int depth = 0;
        for (ComposerEvents parent = node.parent; parent != null; parent = parent.parent) {
            depth++;
        }
        return depth;
    }
}
