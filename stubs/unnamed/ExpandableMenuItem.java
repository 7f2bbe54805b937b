// Replaces appcompat's MenuItemImpl, inlined under another name: a menu item that can expand and collapse its action view.
package unnamed;

import android.view.MenuItem;

public interface ExpandableMenuItem extends MenuItem {
}
