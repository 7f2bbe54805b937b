// Replaces part of androidx.activity's EdgeToEdge for API 29 and later, inlined under another name: no scrim behind the status bar.
package unnamed;

import android.view.Window;

public final class SystemUiHelper {
    public static void configureWindow(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
