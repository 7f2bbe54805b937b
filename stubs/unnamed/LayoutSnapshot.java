// Replaces Compose's MultiParagraph, inlined under another name: a laid-out text's lines and their horizontal bounds; the text engine that lays them out is not here.
package unnamed;

public abstract class LayoutSnapshot {
    public LineMetrics lines;

    public abstract float lineLeft(int line);

    public abstract float lineRight(int line);
}
