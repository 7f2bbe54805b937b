/*
 * Paints one captured Drawable whenever invoked with a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a Drawable onto the canvas it is handed. */
public final class DrawableProvider implements ActionFunction2 {
    public final int kind;
    public final Drawable drawable;

    public DrawableProvider(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public Object invoke(Object canvas) {
        // The argument must be a Canvas or the cast throws. The drawable paints within its own
        // bounds, not the canvas size.
        drawable.draw((Canvas) canvas);
        return kotlin.Unit.INSTANCE;
    }
}
