/*
 * Measures its one child at a fixed width, taken from the child's intrinsic width at the incoming
 * maximum height, and leaves the height free. It then lays out at whatever size the child reports.
 * When enforceConstraints is set, the fixed width is first pulled into the incoming constraints.
 */
package unnamed;

/**
 * With IntrinsicSize.Min both intrinsic width queries answer the child's minimum width, otherwise its
 * maximum; heights pass straight through.
 */
public final class IntrinsicMeasureModifier extends ModifierNode implements MeasuringNode {
   public IntrinsicSize sizeMode;
   public boolean enforceConstraints;

   @Override
   public final int maxIntrinsicHeight(MeasureContext scope, MeasurableChild measurable, int width) {
      return measurable.maxIntrinsicHeight(width);
   }

   @Override
   public final int maxIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
      boolean useMin;
      if (this.sizeMode == IntrinsicSize.Min) {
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
   public final int minIntrinsicHeight(MeasureContext scope, MeasurableChild measurable, int width) {
      return measurable.minIntrinsicHeight(width);
   }

   @Override
   public final int minIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
      if (this.sizeMode == IntrinsicSize.Min) {
         return measurable.minIntrinsicWidth(height);
      }

      return measurable.maxIntrinsicWidth(height);
   }

   @Override
   public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
      int width;
      if (this.sizeMode == IntrinsicSize.Min) {
         width = measurable.minIntrinsicWidth(Constraints.maxHeight(constraints));
      } else {
         width = measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints));
      }

      if (width < 0) {
         width = 0;
      }

      if (width < 0) {
         CoroutineErrors.fail("width must be >= 0");
      }

      // The width is pinned to exactly the intrinsic value and the height may range from zero
      // upward without limit; for example, an intrinsic width of 120 gives minimum and maximum
      // width 120.
      long fixedWidth = Constraints.create(width, width, 0, Integer.MAX_VALUE);
      // With enforceConstraints, a width of 120 against an incoming maximum of 100 is measured at
      // 100; without it, the child may exceed the parent's limits.
      Placeable placeable = measurable.measure(this.enforceConstraints ? Constraints.constrain(constraints, fixedWidth) : fixedWidth);
      int placedWidth = placeable.width;
      int placedHeight = placeable.height;
      // The layout takes the placeable's own size, reports no alignment lines and passes the
      // placeable to the placement action.
      return scope.layout(placedWidth, placedHeight, EmptyMapHolder.INSTANCE, new ActionFunction(placeable, 5));
   }
}
