// Replaces Compose's TextFieldValue, inlined under another name: the text and its packed selection.
package unnamed;

public final class EditorValue {
    public final StyledText text;
    public final long selection;

    public EditorValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
