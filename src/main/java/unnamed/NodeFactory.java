package unnamed;

public final class NodeFactory implements ShapeSpec {
    public final PathData lineProvider;

    public NodeFactory(PathData lineProvider) {
        this.lineProvider = lineProvider;
    }

    @Override // unnamed.ShapeSpec
    public final OutlineSpec create(long size, LayoutDirectionKind layoutDirection, ScreenDensity density) {
        return new PathOutline(this.lineProvider);
    }
}
