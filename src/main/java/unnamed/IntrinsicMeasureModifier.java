package unnamed;

/**
 * With SizeMode.Min both intrinsic width queries answer the child's minimum width, otherwise its
 * maximum; heights pass straight through.
 */
public final class IntrinsicMeasureModifier extends ModifierNode implements LayoutModifierNode {
   public SizeMode sizeMode;
   public boolean enforceConstraints;

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      return measurable.maxIntrinsicHeight(width);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      boolean useMin;
      if (this.sizeMode == SizeMode.Min) {
         useMin = true;
      } else {
         useMin = false;
      }

      int width;
      if (useMin) {
         width = measurable.minIntrinsicWidth(height);
      } else {
         width = measurable.maxIntrinsicWidth(height);
      }

      return width;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      return measurable.minIntrinsicHeight(width);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      if (this.sizeMode == SizeMode.Min) {
         return measurable.minIntrinsicWidth(height);
      }

      return measurable.maxIntrinsicWidth(height);
   }

   @Override
   public final LayoutResult measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
      int width;
      if (this.sizeMode == SizeMode.Min) {
         // Intrinsic width is measured against the incoming max height.
         width = measurable.minIntrinsicWidth(ConstraintReader.maxHeight(constraints));
      } else {
         width = measurable.maxIntrinsicWidth(ConstraintReader.maxHeight(constraints));
      }

      // A negative intrinsic width is clamped to 0.
      if (width < 0) {
         width = 0;
      }

      if (width < 0) {
         LayoutChecks.fail("width must be >= 0");
      }

      // Width is fixed exactly while height runs from 0 to unbounded; enforceConstraints narrows
      // this to the incoming constraints.
      long fixedWidth = ConstraintFactory.create(width, width, 0, Integer.MAX_VALUE);
      Placeable placeable = measurable.measure(this.enforceConstraints ? ConstraintFactory.constrain(constraints, fixedWidth) : fixedWidth);
      int placedWidth = placeable.width;
      int placedHeight = placeable.height;
      return scope.layout(placedWidth, placedHeight, EmptyMapHolder.INSTANCE, new PlaceLambda(placeable, 5));
   }
}
