// Replaces Compose's maybeCachedBoxMeasurePolicy: a box's content alignment; the measuring is the UI engine's, which is not here.
package unnamed;

public final class BoxLayouts {
    public static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy() {
        };
    }
}
