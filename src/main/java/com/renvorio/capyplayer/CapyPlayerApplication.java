/*
 * Registers an ActivityTracker for all activity lifecycle callbacks when the application is
 * created, after asking NativeCodeGuard to ensure its code is loaded as soon as the base context
 * is attached.
 */
package com.renvorio.capyplayer;

import android.app.Application;
import android.content.Context;

import com.renvorio.capyplayer.security.NativeCodeGuard;

import unnamed.ActivityTracker;

public final class CapyPlayerApplication extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        base.getClass();
        super.attachBaseContext(base);
        NativeCodeGuard.INSTANCE.ensureLoaded();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
