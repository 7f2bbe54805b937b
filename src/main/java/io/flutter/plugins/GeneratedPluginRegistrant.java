package io.flutter.plugins;

import unnamed.DynamicIconPlugin;
import unnamed.FlutterEngineSession;
import unnamed.ImageTexturePlugin;

/**
 * Registers the app's plugins with each new engine; the engine finds this class by name.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngineSession flutterEngine) {
        flutterEngine.pluginRegistry.add(new ImageTexturePlugin());
        flutterEngine.pluginRegistry.add(new DynamicIconPlugin());
    }
}
