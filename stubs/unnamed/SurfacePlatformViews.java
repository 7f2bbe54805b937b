// Stand-in for the Flutter engine's PlatformViewsController2: no platform views are created here.
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterJNI;

public final class SurfacePlatformViews {
    public Context context;
    public FlutterJNI flutterJni;
    public final SparseArray<Object> activeViews = new SparseArray<>();
    public ViewHandler viewHandler;

    public interface ViewHandler {
        void removeView(int viewId);
    }
}
