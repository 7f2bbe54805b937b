// Stand-in for the Flutter engine's FlutterPlugin: a plugin attached to an engine.
package unnamed;

public interface FlutterPlugin {
    void onAttachedToEngine(RendererDependencies binding);

    void onDetachedFromEngine(RendererDependencies binding);
}
