/*
 * Value object that pairs an HTTP URL with an expiry time in milliseconds and a flag recording
 * whether authorization was removed.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class SignedUrlTarget {
   public final HttpUrl url;
   public final long expiresAtMs;
   public final boolean authorizationRemoved;

   public SignedUrlTarget(HttpUrl url, long expiresAtMs, boolean authorizationRemoved) {
      this.url = url;
      this.expiresAtMs = expiresAtMs;
      this.authorizationRemoved = authorizationRemoved;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignedUrlTarget)) {
         return false;
      } else {
         SignedUrlTarget target = (SignedUrlTarget)other;
         // URLs are compared through CertUtil.areEqual, and then the expiry and the flag must
         // match exactly.
         if (!CertUtil.areEqual(this.url, target.url)) {
            return false;
         } else if (this.expiresAtMs != target.expiresAtMs) {
            return false;
         } else {
            return this.authorizationRemoved == target.authorizationRemoved;
         }
      }
   }

   @Override
   public int hashCode() {
      // The URL enters the hash as its string form's hash times 31, which HashUtil.hashLong mixes
      // with expiresAtMs; the flag's hash is added last.
      int urlHash = this.url.toString().hashCode();
      return Boolean.hashCode(this.authorizationRemoved) + HashUtil.hashLong(this.expiresAtMs, urlHash * 31, 31);
   }

   @Override
   public String toString() {
      return "Target(url=" + this.url + ", expiresAtMs=" + this.expiresAtMs + ", authorizationRemoved=" + this.authorizationRemoved + ")";
   }
}
