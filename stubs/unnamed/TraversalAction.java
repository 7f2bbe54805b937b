// Replaces Compose's TraversableNode.TraversalAction, inlined under another name: how a tree walk goes on after a node.
package unnamed;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
