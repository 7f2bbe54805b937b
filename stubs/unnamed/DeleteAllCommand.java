// Replaces Compose's DeleteAllCommand (an edit that clears the text), inlined under another name.
package unnamed;

public final class DeleteAllCommand implements EditCommand {
}
