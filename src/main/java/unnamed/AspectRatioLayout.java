/*
 * Measures a single child under constraints tightened from an aspect ratio and reports the child's
 * measured size as the layout size. Each axis whose maximum is bounded, and which the orientation
 * does not exclude, is fixed to one value; other axes pass through unchanged.
 */
package unnamed;

public final class AspectRatioLayout extends ModifierNode implements MeasuringNode {
    public float aspectRatio;
    public Orientation orientation;

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild child, long constraints) {
        int minWidth;
        int maxHeight;
        int minHeight;
        int maxWidth;
        // Width becomes round(maxWidth * aspectRatio) clamped into [minWidth, maxWidth], then both
        // bounds take it; e.g. max 400, min 0, ratio 0.5 gives 200, while ratio 2 gives 800,
        // clamped to 400.
        if (Constraints.hasBoundedWidth(constraints) && this.orientation != Orientation.VERTICAL) {
            int width = Math.round(Constraints.maxWidth(constraints) * this.aspectRatio);
            int clamped = Constraints.minWidth(constraints);
            maxWidth = Constraints.maxWidth(constraints);
            if (width >= clamped) {
                clamped = width;
            }
            if (clamped <= maxWidth) {
                maxWidth = clamped;
            }
            minWidth = maxWidth;
        } else {
            minWidth = Constraints.minWidth(constraints);
            maxWidth = Constraints.maxWidth(constraints);
        }
        if (Constraints.hasBoundedHeight(constraints) && this.orientation != Orientation.HORIZONTAL) {
            // Height is derived from maxHeight, not from the chosen width, with the same clamp;
            // e.g. min 100, max 300, ratio 0.1 gives 30, raised to 100.
            int height = Math.round(Constraints.maxHeight(constraints) * this.aspectRatio);
            int clamped = Constraints.minHeight(constraints);
            maxHeight = Constraints.maxHeight(constraints);
            if (height >= clamped) {
                clamped = height;
            }
            if (clamped <= maxHeight) {
                maxHeight = clamped;
            }
            minHeight = maxHeight;
        } else {
            minHeight = Constraints.minHeight(constraints);
            maxHeight = Constraints.maxHeight(constraints);
        }
        Placeable measured = child.measure(Constraints.create(minWidth, maxWidth, minHeight, maxHeight));
        int placedWidth = measured.width;
        int placedHeight = measured.height;
        ActionFunction placeAction = new ActionFunction(measured, 3);
        return scope.layout(placedWidth, placedHeight, EmptyMapHolder.EMPTY, placeAction);
    }
}
