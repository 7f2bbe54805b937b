/*
 * Immutable value that holds a start, end and total as longs. Equality, hashing and the
 * "Range(start=…, end=…, total=…)" string are all built from those three fields.
 */
package unnamed;

public final class ByteRange {
   public final long start;
   public final long end;
   public final long total;

   public ByteRange(long start, long end, long total) {
      super();
      this.start = start;
      this.end = end;
      this.total = total;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ByteRange)) {
         return false;
      } else {
         ByteRange range = (ByteRange) other;
         if (this.start != range.start) {
            return false;
         } else if (this.end != range.end) {
            return false;
         } else {
            return this.total == range.total;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Equal ranges hash alike because the hash uses the same three fields that equals compares:
      // start's hash times 31, then end folded in through HashUtil.addLongHash, then total's hash
      // added.
      int result = Long.hashCode(this.start) * 31;
      int mixed = HashUtil.addLongHash(this.end, result, 31);
      return Long.hashCode(this.total) + mixed;
   }

   @Override
   public final String toString() {
      return StringBuilders.ofLong(this.start, "Range(start=", ", end=").append(this.end).append(", total=").append(this.total).append(")").toString();
   }
}
