// Stand-in for the Flutter engine's PlatformViewsController: no platform views are created here.
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public final class PlatformViews {
    public Context context;
    public FlutterJNI flutterJni;
    public final SparseArray<Object> activeViews = new SparseArray<>();
    public final HashMap<Integer, Object> platformViews = new HashMap<>();
    public ViewHandler viewHandler;

    public interface ViewHandler {
        void disposeView(int viewId);
    }
}
