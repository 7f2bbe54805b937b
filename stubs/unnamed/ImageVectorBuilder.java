// Replaces Compose's ImageVector.Builder (its defaults constructor and addPath): collects filled paths into an ImageVector.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    private final ArrayList<VectorPath> paths = new ArrayList<>();

    // tintColor, tintBlendMode, autoMirror and the defaults mask are taken as the callers pass them; nothing tints here.
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List nodes, Brush fill) {
        builder.paths.add(new VectorPath(new ArrayList<>(nodes), fill));
        return builder;
    }

    public ImageVector build() {
        return new ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, new ArrayList<>(paths));
    }

    public static final class VectorPath {
        public final List nodes;
        public final Brush fill;

        public VectorPath(List nodes, Brush fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }
}
