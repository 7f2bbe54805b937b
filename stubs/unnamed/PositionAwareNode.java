// Replaces Compose's GlobalPositionAwareModifierNode: a modifier node told where its layout now sits in the window.
package unnamed;

public interface PositionAwareNode extends NodeDelegate {
    void onGloballyPositioned(Coordinator coordinates);
}
