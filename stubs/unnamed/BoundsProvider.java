// Replaces androidx.window's bounds helper: current and maximum window bounds of an activity.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsProvider {
    Rect getWindowBoundsWithNav(Activity activity);

    Rect getFullScreenRect(Activity activity);
}
