/*
 * Produces an IntOffset from one stored float and ignores its argument.
 */
package unnamed;

public final class OffsetMapper implements ActionFunction2 {
   public final int kind;
   public final float value;

   public OffsetMapper(float v, int kind) {
      this.kind = kind;
      this.value = v;
   }

   // packs x into the high 32 bits and y into the low 32 bits
   @Override
   public final Object invoke(Object density) {
      int kind = this.kind;
      switch(kind) {
         // Kinds 0 and 1 truncate the value toward zero into x and leave y at 0; for example, 2.7
         // gives x 2.
         case 0: {
            long packed = (long)(int)this.value << 32;
            return new IntOffset(packed);
         }
         case 1: {
            long packed = (long)(int)this.value << 32;
            return new IntOffset(packed);
         }
         // Other kinds put the negated roundToInt result into y with x at 0; a result of 3 becomes
         // -3, stored as 0xFFFFFFFD after masking.
         default: {
            long packed = -MathUtils2.roundToInt(this.value) & 0xffffffffL;
            return new IntOffset(packed);
         }
      }
   }
}
