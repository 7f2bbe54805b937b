// Replaces Compose's CanvasDrawScope.DrawParams, inlined under another name: the density, direction, canvas and size a draw scope draws with.
package unnamed;

public final class DrawParams {
    public DensityScope density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public DrawCommands canvas;
    public long size;
}
