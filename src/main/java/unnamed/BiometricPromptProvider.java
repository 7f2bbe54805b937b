package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Creates a WindowMetricsResult from an activity, a context or a fragment's activity.
 */
public interface BiometricPromptProvider {
    WindowMetricsResult createForActivity(Activity activity, DimensionProvider dimensionProvider);

    WindowMetricsResult createForContext(Context context, DimensionProvider dimensionProvider);

    WindowMetricsResult createForFragment(Activity activity, DimensionProvider dimensionProvider);
}
