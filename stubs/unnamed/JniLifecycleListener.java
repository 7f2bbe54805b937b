// Stand-in for the Flutter engine's EngineLifecycleListener that the engine registers with its JNI face.
package unnamed;

public final class JniLifecycleListener {
    public final FlutterEngineSession engine;

    public JniLifecycleListener(FlutterEngineSession engine) {
        this.engine = engine;
    }
}
