// Replaces Compose's LayoutNode as its LayoutInfo: the node behind the info.
package unnamed;

public final class NodeInfoImpl extends NodeInfo {
    public NodeInfoImpl(ComposerEvents node) {
        this.events = node;
    }

    public ComposerEvents getNode() {
        return events;
    }
}
