/*
 * Passes Android drag events to a tree of DragNode objects under root. On drag start, the root is
 * visited, and its descendants too if it returns ContinueTraversal. The visitors record in a
 * BooleanValue whether any node consumed the event, and then every node in pending gets onStarted.
 * On drag end the tree is visited in the same way and pending is cleared, so the set only covers
 * one drag. Location, drop, enter and exit actions go straight to root.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragListener implements View.OnDragListener, DragManager {
    public final DragNode root;
    public final NodeSet pending;
    public final SubtitleKeyWrapper dispatcher;

    public DragListener() {
        super();
        this.root = new DragNode();
        this.root.offset = 0L;
        this.pending = new NodeSet(0);
        this.dispatcher = new SubtitleKeyWrapper(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        EventHolder event = new EventHolder(28, dragEvent);
        switch (dragEvent.getAction()) {
            case 1: {
                BooleanValue consumed = new BooleanValue();
                DragStartVisitor node = new DragStartVisitor(event, this.root, consumed);
                // Descendants are traversed only when visiting the root returns ContinueTraversal;
                // any other result stops at the root.
                if (node.invoke(this.root) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(this.root, node);
                }
                boolean isConsumed = consumed.value;
                NodeSetIterator iterator = new NodeSetIterator(this.pending);
                // pending is read only after the traversal finishes, so every node added while
                // visiting gets onStarted.
                while (iterator.hasNext()) {
                    ((DragNode) iterator.next()).onStarted();
                }
                // For ACTION_DRAG_STARTED, returning true tells Android this view wants the rest
                // of the drag's events.
                return isConsumed;
            }
            case 2:
                this.root.onMoved(event);
                return false;
            case 3: {
                // Drop is the only action apart from drag start whose return value comes from the
                // node tree; the others return false.
                return this.root.onDrop();
            }
            case 4: {
                NodeLambda onEach = new NodeLambda(20, event);
                if (onEach.invoke(this.root) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(this.root, onEach);
                }
                // Cleared after the end traversal so that no node carries over into the next
                // drag's onStarted loop.
                this.pending.clear();
                return false;
            }
            case 5: {
                this.root.onEntered();
                return false;
            }
            case 6: {
                this.root.onExited();
                return false;
            }
            default:
                return false;
        }
    }
}
