/*
 * Lazily builds and shows a popup for a MenuModel anchored to a view. It picks a cascading popup
 * when the display's shorter real side reaches a resource threshold, and a single-level popup
 * otherwise. getPopup creates the popup once and copies the helper's current anchor, callbacks,
 * icon flag and gravity into it. showAt then positions and shows it. onDismiss drops the cached
 * popup, so the next getPopup builds a fresh one from the current settings, and then notifies
 * dismissListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renvorio.capyplayer.R;

public class MenuPopupHelper {

   // Anchor view for the popup.
   public View anchorView;
   public final Context context;
   public final MenuModel menu;

   // Custom popup implementation.
   public MenuPopupBase popup;
   public final boolean forceOverflow;
   public final int defStyleAttr;

   // Alignment of the popup relative to the anchor view.
   public int gravity = 8388611; // Default to START

   // Observes dismissal of the popup.
   public PopupWindow.OnDismissListener dismissListener;

   public PopupCallback anchorCallback;

   public boolean forceShowIcon;

   public final PopupDismissListener menuCallback;

   public MenuPopupHelper(
         final Context context,
         final MenuModel menu,
         final View anchorView,
         final boolean forceOverflow,
         final int defStyleAttr,
         final int defStyleRes
   ) {
      this.menuCallback = new PopupDismissListener(this);
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.forceOverflow = forceOverflow;
      this.defStyleAttr = defStyleAttr;
   }

   public final MenuPopupBase getPopup() {
      if (this.popup == null) {
         // Measures the real display size and takes its shorter side, so the choice of popup type
         // does not depend on orientation.
         final Display defaultDisplay = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
         final Point point = new Point();
         defaultDisplay.getRealSize(point);
         final int min = Math.min(point.x, point.y);
         // A display passes when its shorter side is at least the
         // abc_cascading_menus_min_smallest_width dimension in pixels; for example, a 1080x2340
         // display compares 1080 against it.
         if (min >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
            this.popup = new CascadingPopupMenu(this.context, this.anchorView, this.defStyleAttr, this.forceOverflow);
         }
         else {
            this.popup = new SinglePopupMenu(this.context, this.menu, this.anchorView, this.defStyleAttr, this.forceOverflow);
         }
         // Settings are passed only once, here. The shown code pushes no later change of gravity,
         // forceShowIcon or anchorCallback to a popup that is already built.
         this.popup.addMenu(this.menu);
         this.popup.setCallback(this.menuCallback);
         this.popup.setAnchorView(this.anchorView);
         this.popup.setPresenterCallback(this.anchorCallback);
         this.popup.setForceShowIcon(this.forceShowIcon);
         this.popup.setGravity(this.gravity);
      }
      return this.popup;
   }

   public final boolean isShowing() {
      final ShowablePopup popup = this.popup;
      // False when no popup has been built yet, and again after onDismiss has cleared it.
      return popup != null && popup.isShowing();
   }

   public void onDismiss() {
      // The cache is cleared before the listener is notified, so a listener that calls getPopup
      // receives a newly built popup.
      this.popup = null;
      final PopupWindow.OnDismissListener dismissListener = this.dismissListener;
      if (dismissListener != null) {
         dismissListener.onDismiss();
      }
   }

   public final void showAt(int x, int y, final boolean useOffsets, final boolean showTitle) {
      final MenuPopupBase popup = this.getPopup();
      popup.setShowTitle(showTitle);
      if (useOffsets) {
         // When the gravity resolves to right for the anchor's layout direction, the x offset
         // moves left by the anchor's width. START resolves to right in RTL, so in RTL an anchor
         // width of 200 and an x of 500 give an offset of 300.
         if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 0x7) == 0x5) {
            x -= this.anchorView.getWidth();
         }
         popup.setHorizontalOffset(x);
         popup.setVerticalOffset(y);
         // Epicenter is a 48dp square centred on the given point
         final int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
         // The epicenter uses the adjusted x. For example, density 2.0 gives a halfSize of 48, so
         // the point (300, 100) yields Rect(252, 52, 348, 148).
         popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
      }
      // Without useOffsets, the offsets and epicenter keep whatever values the popup already held.
      popup.show();
   }
}
