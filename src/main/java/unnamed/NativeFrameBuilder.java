/*
 * Collects native stack frame fields and builds a NativeFrame once pc, offset and importance are
 * flagged as set and a symbol is present; otherwise it raises an error that lists each missing
 * property.
 */
package unnamed;

public final class NativeFrameBuilder {
   public byte flags;
   public int importance;
   public long offset;
   public long pc;
   public String symbol;
   public String file;

   public final NativeFrame build() {
      // The flag bits are 1 for pc, 2 for offset and 4 for importance, so 7 means all three were
      // set.
      if (this.flags == 7) {
         String symbol = this.symbol;
         if (symbol != null) {
            return new NativeFrame(this.pc, symbol, this.file, this.offset, this.importance);
         }
      }

      StringBuilder builder = new StringBuilder();
      if ((this.flags & 1) == 0) {
         builder.append(" pc");
      }

      if (this.symbol == null) {
         builder.append(" symbol");
      }

      if ((this.flags & 2) == 0) {
         builder.append(" offset");
      }

      if ((this.flags & 4) == 0) {
         builder.append(" importance");
      }

      CoroutineErrors.raise(HashUtil.concat("Missing required properties:", builder));
      return null;
   }
}
