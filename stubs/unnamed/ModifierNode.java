// Replaces Compose's Modifier.Node: the base of the nodes that modifier elements create; the UI engine attaches them.
package unnamed;

public abstract class ModifierNode {
    public boolean isActive() {
        return false;
    }

    public void onAttach() {
    }
}
