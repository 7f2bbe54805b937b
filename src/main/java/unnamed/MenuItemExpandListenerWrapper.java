/*
 * Forwards menu item expand and collapse callbacks to a stored listener, passing each item through
 * the wrapper factory first. It returns whatever the listener returns, so the listener decides
 * whether the change goes ahead.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
   public final MenuItem.OnActionExpandListener listener;
   public final MenuItemWrapperFactory wrapper;

   public MenuItemExpandListenerWrapper(MenuItemWrapperFactory wrapper, MenuItem.OnActionExpandListener listener) {
      this.wrapper = wrapper;
      this.listener = listener;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      return this.listener.onMenuItemActionCollapse(this.wrapper.wrap(item));
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      return this.listener.onMenuItemActionExpand(this.wrapper.wrap(item));
   }
}
