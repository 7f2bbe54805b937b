// Replaces Compose's selection Handle enum, inlined under another name: the cursor and the two ends of a selection.
package unnamed;

public enum SelectionHandle {
    Cursor, SelectionStart, SelectionEnd
}
