// Replaces a Compose node's keyed child, inlined under another name: its parent and whether it is attached.
package unnamed;

public final class NodeChild {
    public final ImageNode parent;
    public boolean attached;

    public NodeChild(ImageNode parent) {
        this.parent = parent;
    }
}
