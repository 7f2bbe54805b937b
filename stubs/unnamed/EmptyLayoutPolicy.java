// Replaces Compose's EmptyMeasurePolicy: the policy of a layout without children.
package unnamed;

public final class EmptyLayoutPolicy implements LayoutPolicy {
    public static final EmptyLayoutPolicy INSTANCE = new EmptyLayoutPolicy();
    public static final EmptyLayoutPolicy DEFAULT = INSTANCE;
}
