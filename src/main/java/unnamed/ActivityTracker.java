package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renvorio.capyplayer.security.NativeCodeGuard;

/**
 * Counts the started activities of the process and tells the native guard whether the app is in
 * the foreground: the first start brings it there, the last stop takes it away.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) NativeCodeGuard.INSTANCE.setForeground(true);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (--startedCount == 0) NativeCodeGuard.INSTANCE.setForeground(false);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
