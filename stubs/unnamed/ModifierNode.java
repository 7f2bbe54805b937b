// Replaces Compose's Modifier.Node: the base of the nodes that modifier elements create; the UI engine attaches them.
package unnamed;

public abstract class ModifierNode implements NodeDelegate {
    // The node itself, as a delegating node's delegates see it; the kinds it handles, bit per kind; the next node of the chain.
    public ModifierNode node = this;
    public int kindSet;
    // The kinds of this node and every node after it in the chain.
    public int aggregateChildKindSet;
    public ModifierNode child;
    public ModifierNode parent;
    public Coordinator coordinator;
    public boolean isAttached;

    public boolean isActive() {
        return false;
    }

    public void onAttach() {
    }
}
