// Replaces Compose's Handle, inlined under another name: which selection handle.
package unnamed;

public enum HandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
