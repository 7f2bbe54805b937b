/*
 * Sizes the wrapped child to one of its intrinsic widths, chosen by sizeMode (minimum when Min,
 * maximum otherwise), and reports that same width in intrinsic-width queries. measure() asks for
 * the width at the incoming maximum height, then measures the child against constraints built from
 * that width, and lays out at the child's own size.
 */
package unnamed;

public final class IntrinsicWidthModifier extends ModifierNode implements MeasuringModifier {

    @Override
    public final MeasuredLayout measure(final MeasuringScope measure, final ChildMeasurable measurable, final long constraints) {
        int w;
        if (this.sizeMode == IntrinsicSizeMode.Min) {
            w = measurable.minIntrinsicWidth(Constraints.maxHeight(constraints));
        } else {
            w = measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints));
        }
        // A negative intrinsic width is clamped to 0 before it becomes a constraint.
        if (w < 0) {
            w = 0;
        }
        if (w < 0) {
            LayoutErrors.report("width must be >= 0");
        }
        final long measureConstraints = ConstraintFactory.create(w, w, 0, Integer.MAX_VALUE);
        final Placeable inner2;
        // With enforceConstraints the width-pinned constraints are first passed through
        // constrain() with the incoming ones; otherwise they are used unchanged, whatever the
        // parent allows.
        if (this.enforceConstraints) {
            inner2 = measurable.measure(ConstraintFactory.constrain(constraints, measureConstraints));
        } else {
            inner2 = measurable.measure(measureConstraints);
        }
        int inner2Width = inner2.width;
        int inner2Height = inner2.height;
        PlacementBlock placementBlock = new PlacementBlock(inner2, 5);
        return measure.layout(inner2Width, inner2Height, NoAlignmentLines.EMPTY, placementBlock);
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicsScope scope, final ChildMeasurable measurable, final int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicsScope scope, final ChildMeasurable h, final int w) {
        // Gives the same min-or-max choice as measure(), whichever intrinsic the parent asked for,
        // so parent queries agree with the width measure() will use.
        if (this.sizeMode == IntrinsicSizeMode.Min) {
            return h.minIntrinsicWidth(w);
        }
        final int value = h.maxIntrinsicWidth(w);
        return value;
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicsScope scope, final ChildMeasurable h, final int w) {
        return h.minIntrinsicHeight(w);
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicsScope scope, final ChildMeasurable i, final int h) {
        if (this.sizeMode == IntrinsicSizeMode.Min) {
            return i.minIntrinsicWidth(h);
        }
        final int value = i.maxIntrinsicWidth(h);
        return value;
    }

public IntrinsicSizeMode sizeMode;
public boolean enforceConstraints;
}
