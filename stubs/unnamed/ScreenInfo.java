// Replaces androidx.window's WindowMetrics: the bounds of a window and the display density.
package unnamed;

import android.graphics.Rect;

public final class ScreenInfo {
    public final WindowBounds bounds;
    public final float density;

    public ScreenInfo(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public ScreenInfo(Rect bounds, float density) {
        this(new WindowBounds(bounds), density);
    }
}
