// Replaces androidx.activity's EdgeToEdge, inlined under another name: lays the window out behind transparent system bars.
package unnamed;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyles {
    public static void enable(ComponentActivity activity, ThemeValue statusBarStyle, ThemeValue navigationBarStyle) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        new WindowStyler().applyBarStyles(statusBarStyle, navigationBarStyle, window, view,
                statusBarStyle.darkModeCheck.isDarkMode(view.getResources()),
                navigationBarStyle.darkModeCheck.isDarkMode(view.getResources()));
    }
}
