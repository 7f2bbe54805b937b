// Replaces Compose's LayoutNode as composable layouts emit it: the node and its constructor, under each name the callers use; the node tree itself is the UI engine's, which is not here.
package unnamed;

import java.util.List;

public class ComposerEvents {
    public LayoutNodeRef owner;
    public static final NodeConstructor CONSTRUCTOR = ComposerEvents::new;
    public static final Task EMPTY_NODE = CONSTRUCTOR;
    public static final Task nodeFactory = CONSTRUCTOR;
    public static final Task NODE_FACTORY = CONSTRUCTOR;
    public static final Task NODE_PROVIDER = CONSTRUCTOR;

    // What node helpers read of a layout node: its layout state, tree links and attachment.
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    public final NodeChain nodes = new NodeChain();
    public final EventBuffer children = new EventBuffer(new Object[16]);
    public ComposerEvents parent;
    public boolean isDeactivated;
    public int semanticsId;
    // The node's merged semantics, worked out by the UI engine, which is not here.
    public SemanticsConfig collapsedSemantics;
    public int nodeState;
    // Set by the layout engine, which does not run here: pending passes, whether the node is placed,
    // whether its position callbacks wait, and how many position-aware nodes its subtree holds.
    public boolean layoutPending;
    public boolean measurePending;
    public boolean isPlaced;
    public boolean needsOnPositionedDispatch;
    public int globallyPositionedObservers;

    public SemanticsConfig getTask() {
        return collapsedSemantics;
    }

    public ComposerEvents getParent() {
        return parent;
    }

    // Measures the node again at once; no layout runs here.
    public void flush() {
    }

    public List getChildren() {
        return new VectorListView(children);
    }

    // Draw order is child order here: no node sets a z-index.
    public EventBuffer getZSortedChildren() {
        return children;
    }

    public Object getLookaheadDelegate() {
        return layoutDelegate.lookaheadPassDelegate;
    }

    public Object getMeasureDelegate() {
        return layoutDelegate.measurePassDelegate;
    }

    public enum LayoutState {
        MEASURING, LOOKAHEAD_MEASURING, LAYING_OUT, LOOKAHEAD_LAYING_OUT, IDLE
    }

    public static final class LayoutDelegate {
        public LayoutState layoutState = LayoutState.IDLE;
        // Set by the layout engine, which does not run here.
        public Object lookaheadPassDelegate;
        public Object measurePassDelegate;
    }

    public static final class NodeChain {
        public ModifierNode head;
        public ModifierNode tail;
        public Coordinator outerCoordinator;
    }
}
