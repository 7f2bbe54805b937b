// Replaces Compose's border draw lambdas, inlined under another name: fills an outline's path (kind 9) or a path (kind 8) with the brush.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1<Object, Object> {
    public final Object shape;
    public final SolidColorBrush brush;
    public final int kind;

    public DrawLambda(Object shape, SolidColorBrush brush, int kind) {
        this.shape = shape;
        this.brush = brush;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        PathWrapper path = kind == 9 ? ((PathOutline) shape).path : (PathWrapper) shape;
        CanvasScope.drawPath((CanvasScope) scope, path, brush, 1.0f, FillStyle.INSTANCE, 0);
        return Unit.INSTANCE;
    }
}
