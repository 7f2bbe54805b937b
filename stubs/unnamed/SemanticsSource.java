// Replaces Compose's SemanticsModifierNode, inlined under another name: a node that adds semantics properties and may merge or clear its descendants'.
package unnamed;

public interface SemanticsSource {
    boolean clearsDescendants();

    boolean mergesDescendants();

    void applySemantics(SemanticsConfig config);
}
