/*
 * Loads the ASS rendering native library at most once and forwards font setup to it only after a
 * load has succeeded.
 */
package com.renvorio.capyplayer.player.subtitle;

import android.util.Log;

/**
 * JNI bridge for ASS subtitle rendering.
 */
public final class AssJniBridge {

    private static final String TAG = "AssJniBridge";

    public static boolean loaded;
    public static boolean loadAttempted;
    public static final AssJniBridge INSTANCE = new AssJniBridge();

    /**
     * loadAttempted is set before loadLibrary, so a failed load is not retried on later calls.
     */
    public final synchronized void ensureLoaded() {
        if (!loaded && !loadAttempted) {
            loadAttempted = true;
            try {
                System.loadLibrary("ass_jni_bridge");
                loaded = true;
                Log.i(TAG, "Loaded ass_jni_bridge native library");
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "Failed to load ass_jni_bridge: " + e.getMessage());
            }
        }
    }

    private static native void nativeSetFonts(long handle, String fontDir, String defaultFont,
                                              int hinting, int force);

    /**
     * Configure fonts for ASS rendering.
     */
    public static void setFonts(long handle, String fontDir) {
        // This method does not load the library itself, so ensureLoaded must run first or the call
        // is skipped.
        if (!loaded) {
            Log.w(TAG, "Native library not loaded, skipping setFonts");
            return;
        }
        nativeSetFonts(handle, fontDir, "Droid Sans Fallback", /*hinting=*/0, /*force=*/1);
    }

}
