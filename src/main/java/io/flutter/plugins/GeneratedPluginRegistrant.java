/*
 * Creates a fresh instance of each of the app's plugins and appends it to the given engine
 * session's plugin registry, in the order listed, so two engines never share a plugin object.
 */
package io.flutter.plugins;

import unnamed.BiometricPromptPlugin;
import unnamed.CallbackTarget;
import unnamed.DynamicIconPlugin;
import unnamed.FirebaseAnalyticsPlugin;
import unnamed.FlutterEngineSession;
import unnamed.ImageInfoPlugin;
import unnamed.ImageTexturePlugin;
import unnamed.InAppPurchasePlugin;
import unnamed.InitCallback;
import unnamed.SharePlusPlugin;
import unnamed.UpnpPlugin;

/**
 * Registers the app's plugins with each new engine; the engine finds this class by name.
 */
public final class GeneratedPluginRegistrant {
    /**
     * Nothing here checks whether the session already holds these plugins, so the caller must not
     * run it twice on one session.
     */
    public static void registerWith(FlutterEngineSession flutterEngine) {
        flutterEngine.pluginRegistry.add(new ImageTexturePlugin());
        flutterEngine.pluginRegistry.add(new DynamicIconPlugin());
        flutterEngine.pluginRegistry.add(new BiometricPromptPlugin());
        flutterEngine.pluginRegistry.add(new UpnpPlugin());
        flutterEngine.pluginRegistry.add(new InitCallback());
        flutterEngine.pluginRegistry.add(new FirebaseAnalyticsPlugin());
        flutterEngine.pluginRegistry.add(new CallbackTarget());
        flutterEngine.pluginRegistry.add(new InAppPurchasePlugin());
        flutterEngine.pluginRegistry.add(new SharePlusPlugin());
        flutterEngine.pluginRegistry.add(new ImageInfoPlugin());
    }
}
