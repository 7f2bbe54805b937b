/*
 * Loads the native crash-handler library and asks it to install native crash capture, logging
 * rather than throwing when either step fails. ensureNativeLoaded caches the load outcome in
 * nativeAvailable, so a failed load is never retried, and the synchronized install skips all work
 * once installed is set.
 */
package com.renvorio.capyplayer.nativeplayer.kernel;

import android.util.Log;

public final class MpvCrashHandler {
    private static final String TAG = "MpvCrashHandler";

    private static volatile boolean installed;
    private static volatile Boolean nativeAvailable;

    public static final MpvCrashHandler INSTANCE = new MpvCrashHandler();

    private MpvCrashHandler() {
    }

    private static boolean ensureNativeLoaded() {
        Boolean cached = nativeAvailable;
        if (cached != null) {
            return cached;
        }

        try {
            System.loadLibrary("mpv_crash_handler");
            nativeAvailable = Boolean.TRUE;
            return true;
        } catch (Throwable t) {
            Log.w(TAG, "libmpv_crash_handler.so unavailable; crash capture disabled", t);
            nativeAvailable = Boolean.FALSE;
            return false;
        }
    }

    public final synchronized void install() {
        if (installed) {
            return;
        }
        if (!ensureNativeLoaded()) {
            return;
        }

        try {
            boolean newlyInstalled = nativeInstall();
            // Set only after nativeInstall returns, so if it throws, installed stays false and a
            // later install() call tries again.
            installed = true;
            Log.i(TAG, "MPV native crash-capture install requested (newlyInstalled=" + newlyInstalled + ")");
        } catch (Throwable t) {
            Log.w(TAG, "Failed to install MPV native crash handler", t);
        }
    }

    private static native boolean nativeInstall();
}
