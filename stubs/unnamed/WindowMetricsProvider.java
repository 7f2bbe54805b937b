// Replaces androidx.window's WindowMetricsCalculator: window metrics of an activity or UI context.
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface WindowMetricsProvider {
    WindowMetricsProvider INSTANCE = new PlatformHelper(0);

    ScreenInfo getWindowBounds(Activity activity, DensityProvider density);

    ScreenInfo getActivityScreenInfo(Activity activity, DensityProvider density);

    ScreenInfo getUiContextBounds(Context context, DensityProvider density);
}
