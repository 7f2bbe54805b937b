// Stand-in for the Flutter engine's JNI face (io.flutter.embedding.engine.FlutterJNI): no native engine runs here, it only keeps what the Java side hands it.
package io.flutter.embedding.engine;

import java.util.HashSet;

import unnamed.EngineSettingsChannel;
import unnamed.JniLifecycleListener;
import unnamed.LocaleSupport;
import unnamed.PlatformMessageRouter;
import unnamed.PlatformViews;
import unnamed.SurfacePlatformViews;

public class FlutterJNI {
    public boolean attached;
    public PlatformMessageRouter platformMessageHandler;
    public final HashSet<JniLifecycleListener> engineLifecycleListeners = new HashSet<>();

    public boolean isAttached() {
        return attached;
    }

    public void attachToNative() {
        attached = true;
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
    }

    public void setPlatformMessageHandler(PlatformMessageRouter handler) {
        platformMessageHandler = handler;
    }

    public void addEngineLifecycleListener(JniLifecycleListener listener) {
        engineLifecycleListeners.add(listener);
    }

    public void removeEngineLifecycleListener(JniLifecycleListener listener) {
        engineLifecycleListeners.remove(listener);
    }

    public void setPlatformViewsController(PlatformViews controller) {
    }

    public void setPlatformViewsController2(SurfacePlatformViews controller) {
    }

    public void setLocalizationPlugin(LocaleSupport plugin) {
    }

    public void setDeferredComponentManager(Object manager) {
    }

    public void setSettingsChannel(EngineSettingsChannel channel) {
    }

    /** There is no libflutter.so here, so there is nothing to load. */
    public void loadLibrary(android.content.Context context) {
    }

    /** No display refresh rate reaches an engine here. */
    public void updateRefreshRate() {
    }
}
