package unnamed;

import android.content.Context;

/**
 * Keeps the one resident Flutter engine that MainActivity and the native players share. The
 * Impeller setting is read by the engine only when it starts, so it applies to the next engine.
 */
public final class EngineSettings {
    public static final EngineSettings INSTANCE = new EngineSettings();

    /**
     * Starts the engine under the cache id "capyplayer_engine" unless one is already there, and
     * returns it.
     */
    public FlutterEngineSession restoreEngine(Context context, boolean enableImpeller) {
        FlutterEngineSession engine = FlutterDelegate.engineCache.get("capyplayer_engine");
        if (engine == null) {
            engine = new FlutterEngineSession(context.getApplicationContext(), new String[]{"--enable-impeller=" + enableImpeller});
            FlutterDelegate.engineCache.put("capyplayer_engine", engine);
        }
        return engine;
    }
}
