/*
 * Activity lifecycle hooks that write AppIntegrity's static state. Only the created, resumed and
 * paused callbacks do any work; the others are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * Tells AppIntegrity which activity is in front: the resumed activity goes to contextRef and
 * active holds while it stays resumed. The first activity created starts the libapp.so wait.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Application application;

    public LifecycleCallbacks(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The null check makes this a one-time record: the first activity created sets it, and
        // later creations keep it. elapsedRealtime counts from boot, including deep sleep.
        if (AppIntegrity.libAppStartMs == null) {
            AppIntegrity.libAppStartMs = Long.valueOf(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A weak reference, so holding the last resumed activity does not stop it from being
        // collected once destroyed.
        AppIntegrity.contextRef = new WeakReference(activity);
        AppIntegrity.active = true;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // A pause clears active but leaves contextRef on the paused activity until another one
        // resumes.
        AppIntegrity.active = false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
