/*
 * Excludes a view's whole width-by-height area from system gesture handling by passing it one
 * rectangle that starts at the origin.
 */
package unnamed;

import android.graphics.Rect;

public class ExclusionRectSetter extends BaseExclusionRectSetter {
    @Override
    public final void setExclusionRects(GestureExclusionView view, int width, int height) {
        Rect[] rectArray = new Rect[]{new Rect(0, 0, width, height)};
        view.setSystemGestureExclusionRects(ListFactory.toList(rectArray));
    }

    public ExclusionRectSetter(int kind) {
        super(kind);
    }
}
