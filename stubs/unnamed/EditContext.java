// Replaces Compose's text-field edit processor state, inlined under another name: the text and selection a command edits.
package unnamed;

public final class EditContext {
    public CharSequence text;
    public long selection;
    public final Object offsetMapping;
    public final Object layoutResult;
    public final InputState state;

    public EditContext(EditRange value, Object offsetMapping, Object layoutResult, InputState state) {
        this.text = value.text;
        this.selection = value.selection;
        this.offsetMapping = offsetMapping;
        this.layoutResult = layoutResult;
        this.state = state;
    }
}
