/*
 * Wraps a long time value; UNSET holds -9223372036854775807, one above Long.MIN_VALUE, as the
 * marker for no value.
 */
package unnamed;

public final class Timestamp {
   public static final Timestamp UNSET = new Timestamp(-9223372036854775807L);
   public final long value;

   public Timestamp(long value) {
      this.value = value;
   }
}
