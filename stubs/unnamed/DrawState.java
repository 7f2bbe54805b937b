// Replaces Compose's DrawContext, inlined under another name: the canvas and size of a draw scope, its transform, and the flags that mark it for redrawing.
package unnamed;

public final class DrawState {
    public final DrawParams params;
    public boolean invalidated;
    public boolean dirty;
    public final DrawTransform transform = new DrawTransform() {
        @Override
        public void translate(float x, float y) {
            getCanvas().translate(x, y);
        }

        @Override
        public void scale(float scaleX, float scaleY, long pivot) {
            float x = Float.intBitsToFloat((int) (pivot >> 32));
            float y = Float.intBitsToFloat((int) pivot);
            DrawCommands canvas = getCanvas();
            canvas.translate(x, y);
            canvas.scale(scaleX, scaleY);
            canvas.translate(-x, -y);
        }
    };

    public DrawState(DrawParams params) {
        this.params = params;
    }

    public DrawCommands getCanvas() {
        return params.canvas;
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }
}
