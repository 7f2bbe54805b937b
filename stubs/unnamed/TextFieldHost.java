// Replaces the state of Compose's text field selection manager, inlined under another name: whether the field takes input, its current value and the field state that holds its layout.
package unnamed;

public class TextFieldHost {
    public boolean active;
    public EditorValue value;
    public TextEditorState editorState;

    public boolean isActive() {
        return active;
    }

    public EditorValue current() {
        return value;
    }
}
