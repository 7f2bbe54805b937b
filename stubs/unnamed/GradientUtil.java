// Replaces Compose's Brush.horizontalGradient under another name: the colours the UI engine, not here, blends.
package unnamed;

import java.util.List;

public final class GradientUtil {
    public static Object horizontalGradient(List colors, float startX, int defaults) {
        return new ModifierSpec("horizontalGradient", colors, startX);
    }
}
