package com.renvorio.capyplayer.nativeplayer.kernel;

import android.util.Log;

/**
 * Bridge to the native crash handler, which also records the active player
 * kernel for crash attribution.
 */
public final class NativeCrashHandler {

    private static final String TAG = "NativeCrashHandler";

    /** Kernel ids passed to {@link #setActiveKernel}. */
    public static final int KERNEL_NONE = 0;
    public static final int KERNEL_MPV = 1;
    public static final int KERNEL_MDK = 2;

    private static volatile boolean installed;
    private static volatile Boolean nativeAvailable;

    public static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

    private NativeCrashHandler() {
    }

    /**
     * The result is cached after the first completed attempt, including failure, so a missing
     * library is logged once and never retried. setActiveKernel reaches this method without
     * holding the install lock.
     */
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

    /**
     * Installs the native crash handler. Once it has been installed, later
     * calls do nothing.
     */
    public final synchronized void install() {
        if (installed) {
            return;
        }
        if (!ensureNativeLoaded()) {
            return;
        }

        try {
            boolean newlyInstalled = nativeInstall();
            // This is set even when nativeInstall returns false. Only a thrown error leaves it
            // unset, so the next call retries.
            installed = true;
            Log.i(TAG, "Native crash-capture install requested (newlyInstalled=" + newlyInstalled + ")");
        } catch (Throwable t) {
            Log.w(TAG, "Failed to install native crash handler", t);
        }
    }

    /**
     * Tells the native handler which kernel is currently active, so that a
     * crash can be attributed to it.
     */
    public final void setActiveKernel(int kernelId) {
        // This checks only the library load, not whether install ran. Any native failure is logged
        // and swallowed.
        if (!ensureNativeLoaded()) {
            return;
        }

        try {
            nativeSetActiveKernel(kernelId);
        } catch (Throwable t) {
            Log.w(TAG, "Failed to set active kernel for crash attribution", t);
        }
    }

    private static native boolean nativeInstall();

    private static native void nativeSetActiveKernel(int kernelId);
}
