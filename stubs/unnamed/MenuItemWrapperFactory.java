// Replaces appcompat's menu wrapper base, inlined under another name: wraps a framework MenuItem for a listener.
package unnamed;

import android.view.MenuItem;

public interface MenuItemWrapperFactory {
    MenuItem wrap(MenuItem item);
}
