// Stand-in for Compose's MultiParagraph, inlined under another name: the text engine that shapes and paints text is not here, so nothing is painted.
package unnamed;

public class MultiParagraph {
    public float width;
    public float height;

    public PathWrapper getPathForRange(int start, int end) {
        return new PathWrapper();
    }

    /** The word around offset, packed as a TextRange (start high, end low); no text engine lays out words here, so it is the empty range at offset. */
    public long getWordBoundary(int offset) {
        return (long) offset << 32 | offset & 0xFFFFFFFFL;
    }

    public void paint(DrawCommands canvas, long color, Shadow shadow, Shade decoration, DrawStyle drawStyle) {
    }
}
