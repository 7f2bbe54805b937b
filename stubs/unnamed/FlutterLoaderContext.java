// Stand-in for the Flutter engine's FlutterLoader: there is no native library to load here, it only records the application info.
package unnamed;

import android.content.Context;

public final class FlutterLoaderContext {
    public FlutterLoaderConfig config;
    public io.flutter.embedding.engine.FlutterJNI flutterJni;
    public java.util.concurrent.ExecutorService executorService;

    public void startInitialization(Context applicationContext) {
        if (config == null) {
            config = new FlutterLoaderConfig(applicationContext.getApplicationInfo().nativeLibraryDir);
        }
    }

    public void ensureInitialized(Context context, String[] args) {
        startInitialization(context.getApplicationContext());
    }
}
