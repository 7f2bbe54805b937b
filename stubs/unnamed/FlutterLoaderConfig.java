// Stand-in for the Flutter engine's AccessibilityChannel, and for the application info its loader reads.
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterLoaderConfig {
    public final BinaryMessenger messenger;
    public final FlutterJNI flutterJNI;
    public final String nativeLibraryDir;

    public FlutterLoaderConfig(BinaryMessenger messenger, FlutterJNI flutterJNI) {
        this.messenger = messenger;
        this.flutterJNI = flutterJNI;
        this.nativeLibraryDir = null;
    }

    public FlutterLoaderConfig(String nativeLibraryDir) {
        this.messenger = null;
        this.flutterJNI = null;
        this.nativeLibraryDir = nativeLibraryDir;
    }
}
