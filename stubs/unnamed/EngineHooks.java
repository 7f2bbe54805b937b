// Stand-in for the Flutter engine's hook run once an engine is built: nothing further is set up here.
package unnamed;

import android.content.Context;

public final class EngineHooks {
    public static void onEngineCreated(Context context, FlutterEngineSession engine) {
    }
}
