// Replaces Compose's BringIntoView requester node, inlined under another name.
package unnamed;

public class RectRequestNode extends AttachableNode {
}
