// Replaces Compose's SelectionHandleAnchor, inlined under another name: where a selection handle sits on its line.
package unnamed;

public enum AnchorPosition {
    Left,
    Middle,
    Right
}
