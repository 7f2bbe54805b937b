// Replaces Compose's EditCommand, inlined under another name: one edit of a text field's buffer, sent by the input connection.
package unnamed;

public interface EditCommand {
    /** Applies the edit to the buffer; only SetSelectionCommand's edit is held here. */
    default void a(TextEditBuffer buffer) {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
