/*
 * Modifier node that measures and draws its content around an `ImageLoadingPainter`.
 * `coerceOffset` turns an available size into the painter's scaled size, using the `ContentScaler`
 * and the painter's intrinsic size. `coerceConstraints` builds on it to tighten layout constraints
 * toward that size. `measure` and the four intrinsic methods measure the child through
 * `coerceConstraints`, and `draw` paints the scaled image aligned within the canvas before drawing
 * the child.
 */
package unnamed;

public final class ScalableContentNode extends ModifierNode implements MeasuringNode, DrawNode {
    public ImageLoadingPainter painter;
    public AlignmentSpec alignment;
    public ContentScaler scaler;
    /**
     * Opacity passed straight to `painter.draw`.
     */
    public float alpha;

    @Override
    public final boolean isClipEnabled() {
        // Always false, so the node never asks for clipping; drawing can extend past its bounds
        // when the scaled size is larger than the canvas.
        return false;
    }

    /**
     * Despite its name, the argument is a packed size, and the result is the size the painter
     * should be drawn at within it.
     */
    public final long coerceOffset(long offset) {
        // An empty size always yields 0, without asking the painter or the scaler.
        if (PackedSize.isEmpty(offset)) {
            return 0L;
        }
        long intrinsicSize = painter.intrinsicSize();
        // both packed components NaN: the intrinsic size is unspecified
        if (intrinsicSize != 9205357640488583168L) {
            float intrinsicHeight = PackedSize.unpackHeight(intrinsicSize);
            // A non-finite intrinsic component is replaced by the available one. An intrinsic
            // height of infinity inside a 300-tall box is treated as 300 before scaling.
            float targetHeight = Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight) ? PackedSize.unpackHeight(offset) : intrinsicHeight;
            float intrinsicWidth = PackedSize.unpackWidth(intrinsicSize);
            long targetSize = MathUtils2.packSize(targetHeight, Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth) ? PackedSize.unpackWidth(offset) : intrinsicWidth);
            // The scaler returns a packed pair of factors. If either factor is infinite or NaN,
            // the unscaled available size is returned instead.
            long scaled = scaler.scaleFactor(targetSize, offset);
            int flags = FloatUtils.defaultValue;
            float scaledHigh = Float.intBitsToFloat((int) (scaled >> 32));
            if (!Float.isInfinite(scaledHigh) && !Float.isNaN(scaledHigh)) {
                float scaledLow = Float.intBitsToFloat((int) (0xffffffffL & scaled));
                if (!Float.isInfinite(scaledLow) && !Float.isNaN(scaledLow)) {
                    // For example, an intrinsic size of 100 by 50 with factors of 2 and 2 becomes
                    // 200 by 100.
                    return Dimensions.scale(targetSize, scaled);
                }
            }
        }
        return offset;
    }

    public final long coerceConstraints(long constraints) {
        boolean fixedHeight = ConstraintUtils.hasFixedHeight(constraints);
        boolean fixedWidth = ConstraintUtils.hasFixedWidth(constraints);
        // When both axes are already fixed, the constraints are returned unchanged.
        if (!fixedHeight || !fixedWidth) {
            int bounded;
            if (ConstraintUtils.hasBoundedHeight(constraints) && ConstraintUtils.hasBoundedWidth(constraints)) {
                bounded = 1;
            } else {
                bounded = 0;
            }
            long intrinsicSize = painter.intrinsicSize();
            if (intrinsicSize != 9205357640488583168L) {
                float height;
                int widthBound;
                float width;
                // Bounded on both axes with exactly one axis fixed: starts from the max sizes
                // rather than the intrinsic ones.
                if (bounded != 0 && (fixedHeight || fixedWidth)) {
                    height = ConstraintUtils.maxHeight(constraints);
                    widthBound = ConstraintUtils.maxWidth(constraints);
                    width = widthBound;
                } else {
                    float intrinsicHeight = PackedSize.unpackHeight(intrinsicSize);
                    float intrinsicWidth = PackedSize.unpackWidth(intrinsicSize);
                    if (!Float.isInfinite(intrinsicHeight) && !Float.isNaN(intrinsicHeight)) {
                        SizeRange range = ImageLoaderKt.EMPTY_PROVIDER;
                        // Otherwise each finite intrinsic dimension is clamped into its min..max
                        // range, so an intrinsic height of 500 with a max of 300 becomes 300; a
                        // non-finite dimension falls back to its minimum.
                        height = ModifierUtil.clamp(intrinsicHeight, ConstraintUtils.minHeight(constraints), ConstraintUtils.maxHeight(constraints));
                    } else {
                        height = ConstraintUtils.minHeight(constraints);
                    }
                    if (!Float.isInfinite(intrinsicWidth) && !Float.isNaN(intrinsicWidth)) {
                        SizeRange range = ImageLoaderKt.EMPTY_PROVIDER;
                        width = ModifierUtil.clamp(intrinsicWidth, ConstraintUtils.minWidth(constraints), ConstraintUtils.maxWidth(constraints));
                    } else {
                        widthBound = ConstraintUtils.minWidth(constraints);
                        width = widthBound;
                    }
                }
                // The chosen size is scaled, rounded and constrained back into the incoming
                // constraints, so the result never falls outside them.
                long scaledSize = coerceOffset(MathUtils2.packSize(height, width));
                float scaledHeight = PackedSize.unpackHeight(scaledSize);
                float scaledWidth = PackedSize.unpackWidth(scaledSize);
                return ConstraintUtils.copy(constraints, ConstraintFactory.constrainHeight(constraints, MathUtils2.roundToInt(scaledHeight)), 0, ConstraintFactory.constrainWidth(constraints, MathUtils2.roundToInt(scaledWidth)), 0, 10);
            }
            // With no intrinsic size, bounded constraints fall back to their max sizes, and
            // unbounded ones pass through unchanged.
            if (bounded != 0) {
                return ConstraintUtils.copy(constraints, ConstraintUtils.maxHeight(constraints), 0, ConstraintUtils.maxWidth(constraints), 0, 10);
            }
        }
        return constraints;
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
        if (painter.intrinsicSize() != 9205357640488583168L) {
            // Asks the child for its width at the height the coerced constraints allow, then
            // returns the larger of that width and the width the painter would be scaled to.
            int width = measurable.minIntrinsicWidth(ConstraintUtils.maxHeight(coerceConstraints(ConstraintFactory.create(0, height, 0, 0, 13))));
            return Math.max(MathUtils2.roundToInt(PackedSize.unpackWidth(coerceOffset(MathUtils2.packSize(height, width)))), width);
        }
        // With no intrinsic size, the child's own answer is used unchanged.
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        // The layout takes the child's measured size exactly; the node adds no padding of its own.
        Placeable placeable = measurable.measure(coerceConstraints(constraints));
        int width = placeable.width;
        int height = placeable.height;
        ActionFunction placement = new ActionFunction(placeable, 2);
        return scope.layout(width, height, EmptyMapHolder.EMPTY, placement);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
        if (painter.intrinsicSize() != 9205357640488583168L) {
            int width = measurable.maxIntrinsicWidth(ConstraintUtils.maxHeight(coerceConstraints(ConstraintFactory.create(0, height, 0, 0, 13))));
            return Math.max(MathUtils2.roundToInt(PackedSize.unpackWidth(coerceOffset(MathUtils2.packSize(height, width)))), width);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(MeasureContext scope, MeasurableChild measurable, int width) {
        if (painter.intrinsicSize() != 9205357640488583168L) {
            // Same approach as for width, with the roles of width and height swapped.
            int height = measurable.minIntrinsicHeight(ConstraintUtils.maxWidth(coerceConstraints(ConstraintFactory.create(0, 0, 0, width, 7))));
            return Math.max(MathUtils2.roundToInt(PackedSize.unpackHeight(coerceOffset(MathUtils2.packSize(height, width)))), height);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        DrawContext content = drawScope.canvasScope;
        // The image size comes from `coerceOffset` of the canvas size, so it follows the same
        // scaling as measurement.
        long size = coerceOffset(content.size());
        AlignmentSpec alignmentSpec = this.alignment;
        SizeRange range = ImageLoaderKt.EMPTY_PROVIDER;
        long scaledIntSize = MathUtils2.packIntSize(MathUtils2.roundToInt(PackedSize.unpackHeight(size)), MathUtils2.roundToInt(PackedSize.unpackWidth(size)));
        long canvasSize = content.size();
        // Both sizes are rounded to whole pixels before alignment, and the layout direction lets
        // the alignment mirror itself in right-to-left layouts.
        long offset = alignmentSpec.align(scaledIntSize, MathUtils2.packIntSize(MathUtils2.roundToInt(PackedSize.unpackHeight(canvasSize)), MathUtils2.roundToInt(PackedSize.unpackWidth(canvasSize))), drawScope.getLayoutDirection());
        // The packed offset holds x in its high 32 bits and y in its low 32 bits.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        ((CanvasTransform) content.drawContext.transform).translate(dx, dy);
        painter.draw(drawScope, size, alpha, null);
        ((CanvasTransform) content.drawContext.transform).translate(-dx, -dy);
        drawScope.drawContent();
    }

    @Override
    public final int maxIntrinsicHeight(MeasureContext scope, MeasurableChild measurable, int width) {
        if (painter.intrinsicSize() != 9205357640488583168L) {
            int height = measurable.maxIntrinsicHeight(ConstraintUtils.maxWidth(coerceConstraints(ConstraintFactory.create(0, 0, 0, width, 7))));
            return Math.max(MathUtils2.roundToInt(PackedSize.unpackHeight(coerceOffset(MathUtils2.packSize(height, width)))), height);
        }
        return measurable.maxIntrinsicHeight(width);
    }
}
