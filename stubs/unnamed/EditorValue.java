// Replaces Compose's TextFieldValue, inlined under another name: the text and its packed selection.
package unnamed;

public final class EditorValue {
    public final StyledText text;
    public final long selection;
    // The composing region, when an input method is composing; none here.
    public Object composition;

    public EditorValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
