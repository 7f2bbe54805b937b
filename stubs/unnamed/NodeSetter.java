// Replaces Compose's ComposeUiNode setters: the node property that a value set through ComposerUtil goes to; the node is the UI engine's, which is not here.
package unnamed;

public final class NodeSetter {
    public final String property;

    public NodeSetter(String property) {
        this.property = property;
    }
}
