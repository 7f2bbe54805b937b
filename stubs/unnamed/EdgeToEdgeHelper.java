// Replaces part of androidx.activity's EdgeToEdge for API 29 and later, inlined under another name: no scrim behind the navigation bar.
package unnamed;

import android.view.Window;

public final class EdgeToEdgeHelper {
    public static void configureWindowInsets(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
