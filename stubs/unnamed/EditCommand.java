// Replaces Compose's EditCommand, inlined under another name: one edit of a text field's buffer, sent by the input connection.
package unnamed;

public interface EditCommand {
}
