// Replaces Compose's GraphicsLayer, inlined under another name: whether it clips, its outline path and the block that draws its content; the layer renderer is the UI engine's, which is not here.
package unnamed;

public class GraphicsLayer2 {
    public boolean clipEnabled;
    public boolean hasOutline;
    public PathWrapper outlinePath;

    /** Draws the layer's recorded content into the scope; no renderer records any here. */
    public void drawContent(ContentScope scope) {
    }
}
