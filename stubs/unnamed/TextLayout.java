// Replaces Compose's TextLayoutResult, inlined under another name: the laid-out paragraphs, their input and size; no text engine lays out here.
package unnamed;

public final class TextLayout {
    public final MultiParagraph paragraphs;
    public final Paint2 input;
    /** Width in the high 32 bits, height in the low 32. */
    public final long size;

    public TextLayout(MultiParagraph paragraphs, Paint2 input, long size) {
        this.paragraphs = paragraphs;
        this.input = input;
        this.size = size;
    }

    public PathWrapper getPathForRange(int start, int end) {
        return paragraphs.getPathForRange(start, end);
    }

    public boolean hasOverflow() {
        return paragraphs.height > (int) size || paragraphs.width > (int) (size >> 32);
    }
}
