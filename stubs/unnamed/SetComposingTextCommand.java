// Replaces Compose's SetComposingTextCommand (an edit that sets the composing text), inlined under another name.
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final String text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
