// Replaces Compose's LayoutInfo: what a layout node shows to tools that inspect the tree.
package unnamed;

public class NodeInfo {
    public ComposerEvents events;
}
