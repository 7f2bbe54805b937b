// Replaces Compose's border draw lambda for a rectangle, inlined under another name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RectDraw implements Function1<Object, Object> {
    public final SolidColorBrush brush;
    public final long topLeft;
    public final long size;
    public final DrawStyle style;

    public RectDraw(SolidColorBrush brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope) {
        // The stored style is never passed on; style 0 is used, unlike Compose, which draws with
        // its given style.
        CanvasScope.drawRect((CanvasScope) scope, brush == null ? 0L : brush.color, topLeft, size, 0);
        return Unit.INSTANCE;
    }
}
