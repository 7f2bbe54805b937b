// Replaces Compose's modifier node with keyed child nodes, inlined under another name: the map of children, made on first use.
package unnamed;

public final class ImageNode {
    public ControlArrays cache;
}
