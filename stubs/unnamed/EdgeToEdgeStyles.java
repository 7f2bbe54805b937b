// Replaces androidx.activity's EdgeToEdge, inlined under another name: lays the window out behind transparent system bars.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class EdgeToEdgeStyles {
    public static void enable(ComponentActivity activity, ThemeValue statusBarStyle, ThemeValue navigationBarStyle) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            boolean dark = statusBarStyle.darkModeCheck.isDarkMode(view.getResources());
            controller.setSystemBarsAppearance(dark ? 0 : light, light);
        }
    }
}
