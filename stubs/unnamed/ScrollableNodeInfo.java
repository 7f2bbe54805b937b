// Replaces Compose's scroll-capture candidate: a vertically scrollable semantics node, its depth, window bounds and coordinator.
package unnamed;

public final class ScrollableNodeInfo {
    public final Positioned node;
    public final int depth;
    public final Bounds bounds;
    public final Coordinator coordinator;

    public ScrollableNodeInfo(Positioned node, int depth, Bounds bounds, Coordinator coordinator) {
        this.node = node;
        this.depth = depth;
        this.bounds = bounds;
        this.coordinator = coordinator;
    }
}
