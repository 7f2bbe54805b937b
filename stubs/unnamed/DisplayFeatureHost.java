// Stand-in for the Flutter engine's view (FlutterView): it passes a window's display features on to Flutter.
package unnamed;

public interface DisplayFeatureHost {
    void setWindowInfoListenerDisplayFeatures(WindowLayoutSnapshot layoutInfo);
}
