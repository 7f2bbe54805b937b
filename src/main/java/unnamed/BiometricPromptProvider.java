package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Creates a ScreenInfo from an activity, a context or a fragment's activity.
 */
public interface BiometricPromptProvider {
    ScreenInfo createForActivity(Activity activity, DimensionProvider dimensionProvider);

    ScreenInfo createForContext(Context context, DimensionProvider dimensionProvider);

    ScreenInfo createForFragment(Activity activity, DimensionProvider dimensionProvider);
}
