// Replaces Compose's FocusEventModifierNode, inlined under another name: a node told when the focus state around it changes.
package unnamed;

public interface FocusListenerNode {
    void onFocusEvent(FocusStatus status);
}
