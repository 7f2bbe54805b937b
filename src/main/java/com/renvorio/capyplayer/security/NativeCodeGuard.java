package com.renvorio.capyplayer.security;

import android.util.Log;

/** JNI bridge for the native code integrity guard. */
public final class NativeCodeGuard {
    public static boolean loaded;
    public static boolean foreground;
    public static final NativeCodeGuard INSTANCE = new NativeCodeGuard();

    /** Loads the native library once and pushes the current foreground state to it. */
    public final synchronized boolean ensureLoaded() {
        // A failed load is not remembered, so every later call tries System.loadLibrary again.
        if (loaded) return true;
        try {
            System.loadLibrary("capy_integrity");
            // Pushes the state recorded before the load so native code starts in step. If this
            // throws, loaded stays false.
            nativeSetForeground(foreground);
            loaded = true;
            return true;
        } catch (LinkageError | Exception unavailable) {
            Log.w("AppIntegrity", "Code monitor unavailable: "
                    + unavailable.getClass().getSimpleName());
            return false;
        }
    }

    /** Records the foreground state and forwards it to native code when available. */
    public final synchronized void setForeground(boolean isForeground) {
        // Stored first so that a load inside ensureLoaded already sends this value. If the load
        // happens here, the value is sent twice.
        foreground = isForeground;
        if (ensureLoaded()) nativeSetForeground(isForeground);
    }

    /** Returns the native guard status, or -1 if the library is unavailable. */
    public final int status() {
        return ensureLoaded() ? nativeStatus() : -1;
    }

    private final native int nativeStatus();
    private final native void nativeSetForeground(boolean isForeground);
    public final native int hookModules();
    public final native int compareCode(String name, String[] exports, long address,
            byte[] expected, int length);
    public final native int matchesPackage(String packageCert, String[] certs);
}
