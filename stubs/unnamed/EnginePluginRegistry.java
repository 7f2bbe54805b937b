// Stand-in for the Flutter engine's FlutterEngineConnectionRegistry: attaches plugins to the engine.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.HashMap;

public final class EnginePluginRegistry {
    public final FlutterEngineSession engine;
    public final HashMap<Class, FlutterPlugin> plugins = new HashMap<>();
    public final HashMap<Class, ActivityAware> activityAwarePlugins = new HashMap<>();
    public final RendererDependencies pluginBinding;
    public ActivityBindings activityBindings;

    public EnginePluginRegistry(Context applicationContext, FlutterEngineSession engine, FlutterLoaderContext loader) {
        this.engine = engine;
        this.pluginBinding = new RendererDependencies(applicationContext, engine, engine.executor, engine.renderer);
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("FlutterEngineCxnRegstry", "Attempted to register plugin (" + plugin + ") but it was already registered with this FlutterEngine (" + engine + ").");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        // The engine's registry also attaches ServiceAware, BroadcastReceiverAware and
        // ContentProviderAware plugins; this stub handles ActivityAware alone.
        if (plugin instanceof ActivityAware) {
            activityAwarePlugins.put(plugin.getClass(), (ActivityAware) plugin);
            if (isAttachedToActivity()) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBindings);
            }
        }
    }

    /** The host's lifecycle is not a StreamBuilder here, so plugins get none and follow the activity's callbacks. */
    public void attachToActivity(Activity activity) {
        // Unlike the engine's registry, a previously attached activity is not detached first, so
        // its plugins get no onDetachedFromActivity.
        activityBindings = new ActivityBindings(activity, new HiddenLifecycleReference(null));
        for (ActivityAware plugin : activityAwarePlugins.values()) {
            plugin.onAttachedToActivity(activityBindings);
        }
    }

    public boolean isAttachedToActivity() {
        return activityBindings != null;
    }

    public void detachFromActivity() {
        if (isAttachedToActivity()) {
            for (ActivityAware plugin : activityAwarePlugins.values()) {
                plugin.onDetachedFromActivity();
            }
            activityBindings = null;
        }
    }
}
