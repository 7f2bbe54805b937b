// Replaces Compose's AnnotatedString under another name: its text.
package unnamed;

public final class km {
    public final String text;

    public km(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
