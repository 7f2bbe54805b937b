// Replaces Compose's DelegatingNode: a modifier node that hands its work to a chain of delegate nodes.
package unnamed;

public class DelegatingModifierNode extends ModifierNode {
    public ModifierNode delegate;
}
