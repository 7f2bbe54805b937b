/*
 * Extends the media3 Id3Frame with a title and a url, passing name up as the frame id, and defines
 * equality, hashing and text form over those fields.
 */
package unnamed;

import java.util.Objects;

public final class LinkItem extends androidx.media3.extractor.metadata.id3.Id3Frame {
   public final String title;
   public final String url;

   public LinkItem(String name, String title, String url) {
      super(name);
      this.title = title;
      this.url = url;
   }

   /**
    * Equal only to an object of exactly this class. title may be null, while id and url are
    * dereferenced and must not be null.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o != null) {
            Class otherClass = o.getClass();
            if (LinkItem.class == otherClass) {
               LinkItem other = (LinkItem) o;
               if (this.id.equals(other.id) && Objects.equals(this.title, other.title) && this.url.equals(other.url)) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing combines id, title (0 when null) and url with multiplier 31. It uses the same
      // three fields as equals, so equal items hash alike; a null url throws here.
      int result = FloatHashing.hash(527, 31, this.id);
      String title = this.title;
      int combined = (result + (title != null ? title.hashCode() : 0)) * 31;
      return this.url.hashCode() + combined;
   }

   @Override
   public final String toString() {
      // The title is left out of the text; id X with url u gives "X: url=u".
      StringBuilder builder = (new StringBuilder(this.id)).append(": url=");
      String url = this.url;
      return builder.append(url).toString();
   }
}
