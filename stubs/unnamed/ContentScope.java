// Replaces Compose's ContentDrawScope, inlined under another name: a draw scope over a canvas draw scope, which draws the content it wraps.
package unnamed;

public abstract class ContentScope {
    public final BitmapDrawScope canvasScope = new BitmapDrawScope();

    public DrawState getDrawContext() {
        return canvasScope.drawContext;
    }

    public float toPx(float dp) {
        return dp * canvasScope.density();
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract void drawContent();
}
