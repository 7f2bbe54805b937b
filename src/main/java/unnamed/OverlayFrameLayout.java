/*
 * Abstract FrameLayout base whose subclasses must define how layout parameters are applied to
 * them.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class OverlayFrameLayout extends FrameLayout {
   public abstract void applyLayoutParams(LayoutParams params);

   protected OverlayFrameLayout(Context context) {
      super(context);
   }
}
