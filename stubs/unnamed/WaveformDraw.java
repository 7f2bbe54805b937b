// Replaces the waveform's draw lambda, inlined under another name: fills the closed path with the gradient and strokes the open edge path.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaveformDraw implements Function1<Object, Object> {
    public final PathWrapper fillPath;
    public final GradientBrush brush;
    public final PathWrapper edgePath;
    public final float edgeWidth;

    public WaveformDraw(PathWrapper fillPath, GradientBrush brush, PathWrapper edgePath, float edgeWidth) {
        this.fillPath = fillPath;
        this.brush = brush;
        this.edgePath = edgePath;
        this.edgeWidth = edgeWidth;
    }

    @Override
    public Object invoke(Object scope) {
        CanvasScope.drawPath((CanvasScope) scope, fillPath, brush, 1.0f, FillStyle.INSTANCE, 0);
        CanvasScope.drawPath((CanvasScope) scope, edgePath, brush, 1.0f, new StrokeStyle(edgeWidth, 0.0f, 0, 0, 30), 0);
        return Unit.INSTANCE;
    }
}
