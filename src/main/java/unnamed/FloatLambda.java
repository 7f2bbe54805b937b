/*
 * Adapts CollectionUtil.arrangeItems to a two-argument function over the stored alignment lines,
 * with kind 0 passing false and any other kind true. The second argument must be a Float, because
 * it is unboxed directly.
 */
package unnamed;

public final class FloatLambda implements SuspendFunction2 {
   public final int kind;
   public final AlignmentLine[] items;

   public FloatLambda(AlignmentLine[] items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      AlignmentLine[] items = this.items;
      switch(kind) {
         case 0:
            return CollectionUtil.arrangeItems((LayoutPlacer)p1, false, items, ((Float)p2).floatValue());

         default:
            return CollectionUtil.arrangeItems((LayoutPlacer)p1, true, items, ((Float)p2).floatValue());
      }
   }
}
