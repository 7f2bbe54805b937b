// Stand-in for the Flutter engine's FlutterEngine.EngineLifecycleListener.
package unnamed;

public interface EngineListener {
    void onEngineDestroy();
}
