// Replaces Compose's LayoutNode as a ruler scope sees it, inlined under another name: its coordinates and the view that owns it.
package unnamed;

public final class NodeWrapper {
    public final NodeCoordinates coordinates;
    public final HostView owner;

    public NodeWrapper(NodeCoordinates coordinates, HostView owner) {
        this.coordinates = coordinates;
        this.owner = owner;
    }

    public NodeCoordinates coordinates() {
        return coordinates;
    }

    public HostView owner() {
        return owner;
    }
}
