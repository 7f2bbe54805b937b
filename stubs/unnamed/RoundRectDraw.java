// Replaces Compose's border draw lambda for a simple rounded rectangle, inlined under another name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundRectDraw implements Function1<Object, Object> {
    public final boolean fill;
    public final SolidColorBrush brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long size;
    public final StrokeStyle style;

    public RoundRectDraw(boolean fill, SolidColorBrush brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long size, StrokeStyle style) {
        this.fill = fill;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope) {
        // Drawing the rounded rectangle is the renderer's work, which is not here.
        return Unit.INSTANCE;
    }
}
