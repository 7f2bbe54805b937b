// Replaces Compose's text input session, inlined under another name: told the old and new value of an edit.
package unnamed;

public interface Handler4 {
    void update(EditorValue oldValue, EditorValue newValue);
}
