// Replaces Compose's brush painting of a MultiParagraph, inlined under another name; no text engine paints here.
package unnamed;

public final class DefaultShadow {
    public static void paintBrush(MultiParagraph paragraphs, DrawCommands canvas, Brush brush, float alpha, Shadow shadow, Shade decoration, DrawStyle drawStyle) {
        paragraphs.paint(canvas, Color2.Unspecified, shadow, decoration, drawStyle);
    }
}
