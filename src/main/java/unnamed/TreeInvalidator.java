/*
 * Holds four event buffers and a scheduled flag for a layout-node owner, and offers a static
 * depth-first search over attached modifier nodes. visitSubtree walks below a node with an
 * explicit stack, examining only nodes whose kind bit 32 is set. ThemeProvider nodes are tested
 * against the query, and a match prunes the rest of that branch. scheduleInvalidation adds at most
 * one DispatchTask to the owner's pending actions; while invalidationScheduled stays true, later
 * calls do nothing.
 */
package unnamed;

public final class TreeInvalidator {
    public EventBuffer focusQueue;
    public EventBuffer layoutQueue;
    public EventBuffer measureQueue;
    public EventBuffer drawQueue;
    public boolean invalidationScheduled;
    public final LayoutNodeRef owner;

    public TreeInvalidator(LayoutNodeRef owner) {
        this.owner = owner;
    }

    public static void visitSubtree(TreeNode modifierNode, NodeQuery query) {
        if (!modifierNode.node.isAttached) {
            ErrorUtils.illegalState("visitSubtreeIf called on an unattached node");
        }
        NodeStack stack = new NodeStack(new TreeNode[16]);
        TreeNode self = modifierNode.node;
        TreeNode firstChild = self.child;
        // Seeds the stack with the direct child if there is one, otherwise with whatever
        // pushChildren adds for self.
        if (firstChild == null) {
            ListFactory.pushChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        outer:
        while (stack.size != 0) {
            TreeNode current = (TreeNode) stack.removeAt(stack.size - 1);
            // childKinds bit 32 marks a chain containing some kind-32 node; chains without it are
            // not scanned, and only their children are pushed.
            if ((current.childKinds & 32) != 0) {
                for (TreeNode node = current; node != null && node.isAttached; node = node.child) {
                    if ((node.kinds & 32) != 0) {
                        TreeNode candidate = node;
                        NodeStack pending = null;
                        while (candidate != null) {
                            if (candidate instanceof ThemeProvider) {
                                // A match stops the descent into the children of the current node.
                                if (((ThemeProvider) candidate).getDefaultTheme().matches(query)) {
                                    continue outer;
                                }
                            } else if ((candidate.kinds & 32) != 0 && (candidate instanceof CompositeNode)) {
                                // Counts kind-32 delegates. Exactly one becomes the next candidate
                                // directly; with two or more, the first is moved onto pending
                                // along with the rest, and all are examined as they are popped.
                                int count = 0;
                                for (TreeNode delegate = ((CompositeNode) candidate).head; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeStack(new TreeNode[16]);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // A single delegate is examined on the next pass without popping
                                // pending.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate; a null result ends this inner loop.
                            candidate = ListFactory.popOrNull(pending);
                        }
                    }
                }
            }
            // Children are pushed only after the whole chain is scanned without a match, since a
            // match jumps straight to the next stack entry.
            ListFactory.pushChildren(stack, current);
        }
    }

    public final void scheduleInvalidation() {
        if (this.invalidationScheduled) {
            return;
        }
        this.invalidationScheduled = true;
        DispatchTask task = new DispatchTask(28, this);
        EventBuffer pendingActions = this.owner.pendingActions;
        // Avoids queuing an equal task twice if one is already pending on the owner.
        if (pendingActions.contains(task)) {
            return;
        }
        pendingActions.add(task);
    }
}
