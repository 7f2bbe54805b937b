// Replaces Compose's Rect.roundToIntRect: each edge rounded to the nearest pixel.
package unnamed;

public final class RectRounding {
    public static Bounds roundToIntRect(RectBounds rect) {
        return new Bounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
