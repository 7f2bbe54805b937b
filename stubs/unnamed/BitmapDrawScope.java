// Replaces Compose's CanvasDrawScope, inlined under another name: a draw scope over the canvas and size in its draw params.
package unnamed;

public final class BitmapDrawScope implements CanvasScope {
    public final DrawParams drawParams = new DrawParams();
    public final DrawState drawContext = new DrawState(drawParams);

    @Override
    public long getSize() {
        return drawParams.size;
    }

    @Override
    public float density() {
        return drawParams.density.density();
    }
}
