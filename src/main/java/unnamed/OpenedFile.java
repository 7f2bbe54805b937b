/*
 * Value object for an opened file: its Uri, its ParcelFileDescriptor and an optional display name,
 * with equality, hashing and text all built from these three.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class OpenedFile {
   public final Uri uri;
   public final ParcelFileDescriptor descriptor;
   public final String displayName;

   public OpenedFile(Uri uri, ParcelFileDescriptor descriptor, String displayName) {
      this.uri = uri;
      this.descriptor = descriptor;
      this.displayName = displayName;
   }

   @Override
   public final boolean equals(Object other) {
      // The same object is equal at once; otherwise the other must be an OpenedFile whose uri and
      // descriptor match by equals, so neither may be null here, while the nullable display name
      // goes through CertUtil.areEqual.
      if (this != other) {
         if (other instanceof OpenedFile) {
            OpenedFile file = (OpenedFile)other;
            if (this.uri.equals(file.uri) && this.descriptor.equals(file.descriptor) && CertUtil.areEqual(this.displayName, file.displayName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the three hashes with the multiply-by-31 scheme and counts a null display name as
      // 0; for example hashes 1 and 2 with no name give (1*31+2)*31+0 = 1023.
      int hash = this.uri.hashCode();
      hash = hash * 31 + this.descriptor.hashCode();
      String name = this.displayName;
      int nameHash;
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      return hash * 31 + nameHash;
   }

   @Override
   public final String toString() {
      // The text starts with OpenFile rather than the class name.
      return HashUtil.appendAndBuild(new StringBuilder("OpenFile(uri=").append(this.uri).append(", descriptor=").append(this.descriptor)
            .append(", displayName="), this.displayName, ")");
   }
}
