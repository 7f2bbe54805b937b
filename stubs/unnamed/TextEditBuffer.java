// Replaces Compose's EditingBuffer, inlined under another name: the text being edited and its selection.
package unnamed;

public final class TextEditBuffer {
    public final GapTextBuffer buffer;
    public int selectionStart;
    public int selectionEnd;

    public TextEditBuffer(String text) {
        this.buffer = new GapTextBuffer(text);
    }

    public void setSelection(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
