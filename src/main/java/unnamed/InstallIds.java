/*
 * Immutable value made of three identifier strings. The first is required and the other two may be
 * null. equals, hashCode and toString all cover the three fields, and two nulls count as equal.
 */
package unnamed;

public final class InstallIds {
   public final String crashlyticsInstallId;
   public final String firebaseInstallationId;
   public final String firebaseAuthenticationToken;

   public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
      // A null first id goes to a failure helper. The following throw null ends the branch for the
      // compiler, and would itself raise a NullPointerException if the helper returned.
      if (crashlyticsInstallId == null) {
         Failures.nullPointer("Null crashlyticsInstallId");
         throw null;
      }

      this.crashlyticsInstallId = crashlyticsInstallId;
      this.firebaseInstallationId = firebaseInstallationId;
      this.firebaseAuthenticationToken = firebaseAuthenticationToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof InstallIds) {
         InstallIds that = (InstallIds) other;
         // The required id is compared directly. The two optional fields use a null-aware check
         // where both null match and a single null does not.
         if (this.crashlyticsInstallId.equals(that.crashlyticsInstallId)) {
            String theirs = that.firebaseInstallationId;
            String ours = this.firebaseInstallationId;
            boolean same;
            if (ours == null) {
               if (theirs == null) {
                  same = true;
               } else {
                  same = false;
               }
            } else {
               same = ours.equals(theirs);
            }

            if (same) {
               theirs = that.firebaseAuthenticationToken;
               ours = this.firebaseAuthenticationToken;
               // Any mismatch falls through to the shared return false below.
               if (ours == null) {
                  if (theirs == null) {
                     return true;
                  }
               } else if (ours.equals(theirs)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is XORed into the running value, which is then multiplied by 1000003; a null
      // field contributes 0. For example, with the optional fields null the result is (h ^
      // 1000003) * 1000003 * 1000003, where h is the first id's hash.
      int hash = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
      String installationId = this.firebaseInstallationId;
      hash = (hash ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;
      String token = this.firebaseAuthenticationToken;
      return hash ^ (token != null ? token.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return HashUtil.finishWith(new StringBuilder("InstallIds{crashlyticsInstallId=").append(this.crashlyticsInstallId).append(", firebaseInstallationId=")
            .append(this.firebaseInstallationId).append(", firebaseAuthenticationToken="), this.firebaseAuthenticationToken, "}");
   }
}
