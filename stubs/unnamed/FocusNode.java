// Replaces Compose's FocusTargetNode, inlined under another name: a modifier node that can take focus; the focus owner that moves it is the UI engine's, which is not here.
package unnamed;

public class FocusNode extends ModifierNode {
    public FocusStatus focusStatus = FocusStatus.Inactive;

    public FocusStatus getFocusStatus() {
        return focusStatus;
    }

    /** Re-reads the focus properties that modifiers set on this node; no modifier sets any here. */
    public void invalidateProperties() {
    }
}
