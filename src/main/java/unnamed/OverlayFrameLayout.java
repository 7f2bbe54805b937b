package unnamed;

import android.widget.FrameLayout;

public abstract class OverlayFrameLayout extends FrameLayout {
   /**
    * Subclasses decide how the given layout params are applied.
    */
   public abstract void applyLayoutParams(LayoutParams params);

   protected OverlayFrameLayout() {
      // Passes a null Context to the FrameLayout constructor.
      super(null);
   }
}
