// Replaces Compose's ComposeUiNode.Companion under another name: the holder of a layout node's constructor and setters (ComposerEvents, NodeSetters).
package unnamed;

public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();
}
