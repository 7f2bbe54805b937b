// Replaces Compose's LinearGradient brush, inlined under another name: colors from top to bottom over a height.
package unnamed;

import java.util.List;

public final class GradientBrush {
    public final List<Object> colors;
    public final float startY;
    public final float endY;

    public GradientBrush(List<Object> colors, float startY, float endY) {
        this.colors = colors;
        this.startY = startY;
        this.endY = endY;
    }
}
