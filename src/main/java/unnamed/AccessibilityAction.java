/*
 * Immutable value pairing a label with a Kotlin function, compared and hashed by both fields, so
 * two instances built from equal parts are interchangeable in equality checks and as map keys.
 */
package unnamed;

public final class AccessibilityAction {
   public final String label;
   public final kotlin.Function action;

   public AccessibilityAction(String label, kotlin.Function action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction) other;
         if (!Objects2.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Objects2.areEqual(this.action, that.action);
         }
      }
   }

   @Override
   public int hashCode() {
      int labelHash = this.label != null ? this.label.hashCode() : 0;
      int actionHash = this.action != null ? this.action.hashCode() : 0;
      // Null fields hash as 0, so a null label with an action hashing to 7 gives 0 * 31 + 7 = 7.
      return labelHash * 31 + actionHash;
   }

   @Override
   public String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }
}
