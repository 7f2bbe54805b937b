// Replaces Compose's BorderCache, inlined under another name: the path, bitmap, canvas and draw scope a border reuses between draws.
package unnamed;

public final class BorderCache {
    public PathWrapper path;
    public BitmapImage image;
    public CanvasWrapper canvas;
    public BitmapDrawScope drawScope;
}
