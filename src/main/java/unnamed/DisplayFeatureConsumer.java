/*
 * Casts each incoming value to a WindowLayoutSnapshot. The kind fixed at construction then picks
 * the receiver: kind 0 hands it to a DisplayFeatureHost, and any other kind to a
 * LayoutInfoListener.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class DisplayFeatureConsumer implements Consumer {
   public final int kind;
   public final Object target;

   public DisplayFeatureConsumer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      WindowLayoutSnapshot snapshot = (WindowLayoutSnapshot) value;
      // target must be of the type its kind expects, or the cast throws ClassCastException.
      switch (this.kind) {
      case 0:
         ((DisplayFeatureHost) this.target).setWindowInfoListenerDisplayFeatures(snapshot);
         break;
      default:
         ((LayoutInfoListener) this.target).onLayoutInfoChanged(snapshot);
      }

   }
}
