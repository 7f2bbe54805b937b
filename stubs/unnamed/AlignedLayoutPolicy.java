// Replaces Compose's BoxMeasurePolicy: a box's measure policy, its alignment and whether the box's minimum constraints pass on to its children; the layouts that run it are the UI engine's, which is not here.
package unnamed;

public final class AlignedLayoutPolicy implements LayoutPolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public AlignedLayoutPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
