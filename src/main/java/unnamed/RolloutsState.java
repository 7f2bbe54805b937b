/*
 * Value type wrapping a list of rollout assignments, with equality, hashing and toString all based
 * on that list.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends RolloutsBase {
   public final List rolloutAssignments;

   public RolloutsState(List rolloutAssignments) {
      this.rolloutAssignments = rolloutAssignments;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof RolloutsBase) {
         List otherAssignments = ((RolloutsState) other).rolloutAssignments;
         result = this.rolloutAssignments.equals(otherAssignments);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // XOR with 1000003 mixes the list hash, e.g. an empty list (hash 1) gives 1000002.
      return this.rolloutAssignments.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      // e.g. a list [a] prints as RolloutsState{rolloutAssignments=[a]}.
      StringBuilder text = new StringBuilder("RolloutsState{rolloutAssignments=");
      text.append(this.rolloutAssignments);
      text.append("}");
      return text.toString();
   }
}
