/*
 * Key listener that forwards every key event to its host's dispatchKey and returns the host's
 * result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements KeyEventListener {
   public final KeyDispatchHost owner;

   public KeyEventHandler(KeyDispatchHost owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      return this.owner.dispatchKey(event);
   }
}
