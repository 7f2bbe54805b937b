package unnamed;

public final class AspectRatioLayout extends ModifierNode implements MeasuringNode {
    public float aspectRatio;
    public Axis orientation;

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild child, long constraints) {
        int minWidth;
        int maxHeight;
        int minHeight;
        int maxWidth;
        if (ConstraintBits.hasBoundedWidth(constraints) && this.orientation != Axis.Vertical) {
            int width = Math.round(ConstraintBits.maxWidth(constraints) * this.aspectRatio);
            int clamped = ConstraintBits.minWidth(constraints);
            maxWidth = ConstraintBits.maxWidth(constraints);
            if (width >= clamped) {
                clamped = width;
            }
            if (clamped <= maxWidth) {
                maxWidth = clamped;
            }
            minWidth = maxWidth;
        } else {
            minWidth = ConstraintBits.minWidth(constraints);
            maxWidth = ConstraintBits.maxWidth(constraints);
        }
        if (ConstraintBits.hasBoundedHeight(constraints) && this.orientation != Axis.Horizontal) {
            int height = Math.round(ConstraintBits.maxHeight(constraints) * this.aspectRatio);
            int clamped = ConstraintBits.minHeight(constraints);
            maxHeight = ConstraintBits.maxHeight(constraints);
            if (height >= clamped) {
                clamped = height;
            }
            if (clamped <= maxHeight) {
                maxHeight = clamped;
            }
            minHeight = maxHeight;
        } else {
            minHeight = ConstraintBits.minHeight(constraints);
            maxHeight = ConstraintBits.maxHeight(constraints);
        }
        MeasuredChild measured = child.measure(ConstraintsBuilder.of(minWidth, maxWidth, minHeight, maxHeight));
        int placedWidth = measured.width;
        int placedHeight = measured.height;
        ActionFunction placeAction = new ActionFunction(measured, 3);
        return scope.layout(placedWidth, placedHeight, NoAlignment.INSTANCE, placeAction);
    }
}
