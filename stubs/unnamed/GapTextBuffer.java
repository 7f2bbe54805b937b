// Replaces Compose's PartialGapBuffer, inlined under another name: the edited text.
package unnamed;

public final class GapTextBuffer {
    public final StringBuilder text;

    public GapTextBuffer(String text) {
        this.text = new StringBuilder(text);
    }

    public int length() {
        return this.text.length();
    }
}
