/*
 * Ties the cleanup of one MainActivity to two lifecycle sources: the androidx owner callbacks and
 * the Application-wide activity callbacks. Most callbacks only call getClass on their arguments,
 * which throws NullPointerException when an argument is null and otherwise does nothing. The one
 * real action is unregistering this object from the Application's activity callbacks. It is
 * reached either from the platform's onActivityDestroyed or from the owner's onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renvorio.capyplayer.MainActivity;

public final class ActivityLifecycleObserver implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The single activity whose destruction triggers unregistering; other activities reported
     * through the Application callbacks are ignored.
     */
    public final MainActivity activity;

    public ActivityLifecycleObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        owner.getClass();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Routes owner destruction into the same unregister path, passing the stored activity so
        // the identity check below succeeds.
        onActivityDestroyed(this.activity);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        owner.getClass();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        owner.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // Application callbacks fire for every activity in the process, so the reference
        // comparison limits cleanup to the observed activity; the null check skips the cast when
        // no application context is available.
        if (this.activity == activity && activity.getApplicationContext() != null) {
            // The cast to Application throws ClassCastException if the application context is some
            // other Context type.
            Context applicationContext = activity.getApplicationContext();
            applicationContext.getClass();
            ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
