// Replaces Compose's Brush.verticalGradient, inlined under another name; bits of mask mark the arguments left at their defaults.
package unnamed;

import java.util.List;

public final class BrushFactory {
    public static GradientBrush vertical(List<Object> colors, float endY, int mask) {
        return new GradientBrush(colors, 0.0f, (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY);
    }
}
