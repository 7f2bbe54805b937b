/*
 * Pairs a Rect with the width and height of the source it was measured against.
 */
package unnamed;

import android.graphics.Rect;

public final class RectInfo {
   public final Rect rect;
   public final int sourceHeight;
   public final int sourceWidth;

   public RectInfo(Rect rect, int sourceWidth, int sourceHeight) {
      this.rect = rect;
      this.sourceWidth = sourceWidth;
      this.sourceHeight = sourceHeight;
   }
}
