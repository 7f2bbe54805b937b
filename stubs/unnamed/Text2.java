// Replaces Compose's colour modulation for text: a NaN alpha (or 1) keeps the colour, a smaller alpha scales the colour's own alpha.
package unnamed;

public final class Text2 {
    public static long modulate(long color, float alpha) {
        return Float.isNaN(alpha) || alpha >= 1.0f ? color : Color2.withAlpha(color, Color2.getAlpha(color) * alpha);
    }
}
