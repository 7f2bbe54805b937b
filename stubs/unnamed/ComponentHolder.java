// Stand-in for the Flutter engine's FlutterInjector: holds the one loader that engines share.
package unnamed;

public final class ComponentHolder {
    private static ComponentHolder instance;

    public Object jniFactory;
    public final FlutterLoaderContext loader = new FlutterLoaderContext();

    public static synchronized ComponentHolder instance() {
        if (instance == null) {
            instance = new ComponentHolder();
        }
        return instance;
    }
}
