/*
 * Static helpers for the Android back-invocation API (API level 33 and up): get an activity's
 * dispatcher, register a callback built from a target, and unregister one later. Dispatchers
 * arrive as Object and are cast to the platform type, so passing any other object throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCompat {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, sn target) {
        vm callback;
        // A null target fails here, before any callback is created.
        Objects.requireNonNull(target);
        callback = new vm(1, target);
        p4.v(
                (OnBackInvokedDispatcher) dispatcher,
                callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callbackObject) {
        OnBackInvokedCallback callback;
        callback = p4.j(callbackObject);
        ((OnBackInvokedDispatcher) dispatcher)
                .unregisterOnBackInvokedCallback(
                        callback);
    }
}
