// Replaces Compose's Outline.Rectangle, inlined under another name: an outline given by a rectangle.
package unnamed;

public final class RectOutline extends Outline {
    public final RectBounds rect;

    public RectOutline(RectBounds rect) {
        this.rect = rect;
    }
}
