// Replaces a Compose traversable node, inlined under another name: the node it wraps, its first child and its pending work.
package unnamed;

public final class TraversalNode {
    public final AttachableNode node;
    public TraversalNode child;
    public Object pending;

    public TraversalNode(AttachableNode node) {
        this.node = node;
    }
}
