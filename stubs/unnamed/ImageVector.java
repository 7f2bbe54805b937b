// Replaces Compose's ImageVector: a named vector image, its size, viewport and filled paths; nothing draws it here.
package unnamed;

import java.util.List;

public final class ImageVector extends xr2 {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    // Each path as the builder got it: its commands, then its fill.
    public final List<ImageVectorBuilder.VectorPath> paths;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            List<ImageVectorBuilder.VectorPath> paths) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.paths = paths;
    }
}
