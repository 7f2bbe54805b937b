/*
 * Wraps a density and a packed constraints value. getMaxWidth and getMaxHeight convert the bounded
 * maximum from pixels to dp through the density, and give positive infinity when that side is
 * unbounded. align adds an AlignmentElement to the given modifier, and equals, hashCode and
 * toString all cover both fields.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl {

    public final Density density;
    /**
     * Packed into a long and read only through the Constraints helpers.
     */
    public final long constraints;

    public BoxWithConstraintsScopeImpl(ScopeDensity density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    public final float getMaxWidth() {
        if (Constraints.hasBoundedWidth(constraints)) {
            int maxWidth = Constraints.getMaxWidth(constraints);
            return density.toDp(maxWidth);
        } else {
            return Float.POSITIVE_INFINITY;
        }
    }

    public final float getMaxHeight() {
        if (Constraints.hasBoundedHeight(constraints)) {
            int maxHeight = Constraints.getMaxHeight(constraints);
            return density.toDp(maxHeight);
        } else {
            return Float.POSITIVE_INFINITY;
        }
    }

    public final Modifier2 align(
            Modifier2 modifier,
            MeasureScope alignment
    ) {
        return modifier.then(new AlignmentElement(alignment, false));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof BoxWithConstraintsScopeImpl)) return false;
        BoxWithConstraintsScopeImpl that = (BoxWithConstraintsScopeImpl) other;
        return Objects2.equal(density, that.density) &&
                Constraints.equalsValue(this.constraints, that.constraints);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, combining them with the usual multiplier
        // of 31.
        return 31 * density.hashCode() + Long.hashCode(constraints);
    }

    @Override
    public String toString() {
        return "BoxWithConstraintsScopeImpl(" +
                "density=" + density + ", " +
                "constraints=" + Constraints.toDebugString(constraints) + ')';
    }
}
