// Replaces Compose's traverseDescendants, inlined under another name: visits a node's subtree depth first while the visitor says to go on.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TreeWalker {
    public static void traverse(TraversalNode root, Function1<Object, Object> visitor) {
        for (TraversalNode node = root.child; node != null; node = node.child) {
            Object action = visitor.invoke(node);
            if (action == TraversalAction.CancelTraversal || action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                return;
            }
        }
    }
}
