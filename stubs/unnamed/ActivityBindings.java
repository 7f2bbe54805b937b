// Stand-in for the Flutter engine's activity plugin binding: the activity, its lifecycle, and the plugins that asked for new intents, leave hints and activity results.
package unnamed;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.HashSet;

public final class ActivityBindings {
    public final Activity activity;
    public final HiddenLifecycleReference lifecycleRef;
    public final HashSet<NewIntentListener> connectedPlugins = new HashSet<>();
    public final HashSet<Object> pendingPlugins = new HashSet<>();
    public final HashSet<ActivityResultListener> activityResultListeners = new HashSet<>();

    public ActivityBindings(Activity activity, HiddenLifecycleReference lifecycleRef) {
        this.activity = activity;
        this.lifecycleRef = lifecycleRef;
    }
}
