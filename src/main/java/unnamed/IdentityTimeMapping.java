/*
 * A TimeMapping whose mapTime returns every time unchanged; start, end and mode go to the
 * superclass.
 */
package unnamed;

public final class IdentityTimeMapping extends TimeMapping {
   public IdentityTimeMapping(Timestamp2 start, Timestamp2 end, int mode) {
      super(start, end, mode);
   }

   @Override
   public final long mapTime(long time) {
      return time;
   }
}
