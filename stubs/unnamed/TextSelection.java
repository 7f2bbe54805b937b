// Replaces Compose's TextFieldValue, inlined under another name: a text field's text.
package unnamed;

public final class TextSelection {
    public final Text text;

    public TextSelection(String content) {
        this.text = new Text(content);
    }

    public static final class Text {
        public final String content;

        public Text(String content) {
            this.content = content;
        }
    }
}
