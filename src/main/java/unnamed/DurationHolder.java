/*
 * Record carrying a public mutable millisecond duration, built with super(1, 0).
 */
package unnamed;

public class DurationHolder extends CountedRecord {
   public long durationMillis;

   public DurationHolder() {
      super(1, 0);
   }
}
