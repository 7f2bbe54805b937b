/*
 * Abstract ContextWrapper created with a null base context. Its static check reads resources and
 * the SDK level when they are not WrappedResources, and returns nothing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object PLACEHOLDER = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int apiVersion = PlatformVersion.SDK_INT;
        }
    }

    protected ThemedContextWrapper() {
        super(null);
    }
}
