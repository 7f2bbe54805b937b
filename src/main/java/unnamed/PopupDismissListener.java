/*
 * Popup dismiss callback that passes each dismissal straight on to its MenuPopupHelper's
 * onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final MenuPopupHelper host;

   public PopupDismissListener(MenuPopupHelper host) {
      this.host = host;
   }

   @Override
   public final void onDismiss() {
      this.host.onDismiss();
   }
}
