/*
 * Shape spec whose outlines ignore size, layout direction and density: each create call wraps the
 * same PathWrapper in a new PathOutline.
 */
package unnamed;

public final class NodeFactory implements ShapeSpec {
    public final PathWrapper lineProvider;

    public NodeFactory(PathWrapper lineProvider) {
        this.lineProvider = lineProvider;
    }

    @Override // unnamed.ShapeSpec
    public final Outline create(long size, LayoutDirection layoutDirection, DensityScope density) {
        return new PathOutline(this.lineProvider);
    }
}
