/*
 * Wraps one MDK native player instance behind a long handle and forwards native callbacks to a
 * Listener. The static block loads the fvp library once per process. If that fails, no instance
 * ever gets a handle and the Globals setters do nothing. The constructor creates the native
 * player, instance methods call into it under the object lock, and release destroys it. After
 * that, every instance call skips or returns 0, false or an empty string. Native code calls the
 * private onNative methods, which pass each event to the listener and log whatever it throws.
 */
package com.renvorio.capyplayer.nativeplayer.kernel;

import android.util.Log;
import android.view.Surface;

import unnamed.ActionFunction2;

/**
 * MDK 播放内核的 JNI 桥。所有实例调用都以 {@link #nativeHandle} 为句柄，句柄为 0 时跳过，
 * native 异常只记日志。
 */
public final class MdkBridge {

    /**
     * The bridge catches and logs any exception thrown by these callbacks, so none of them reaches
     * native code.
     */
    public interface Listener {
        /** media status 变化。 */
        void onMediaStatusChanged(int newStatus, int oldStatus);
        /** 播放状态变化，取值同 {@code MDK_STATE_*}。 */
        void onStateChanged(int newState);
        /** 媒体事件。 */
        void onMediaEvent(long errorCode, String type, String message);
        /** seek 完成回报。 */
        void onSeekFinished(long positionMs, long seekId);
        /** prepare 完成回调。 */
        void onPrepared(long err, long durationMs);
    }

    /**
     * Passed unchanged as the mediaType argument of the native track, decoder and extra-source
     * calls.
     */
    public static final int MDK_MEDIA_VIDEO = 0;
    public static final int MDK_MEDIA_AUDIO = 1;
    public static final int MDK_MEDIA_SUBTITLE = 3;

    /** 取值同 {@link Listener#onStateChanged(int)} 回调的状态。 */
    public static final int MDK_STATE_STOPPED = 0;
    public static final int MDK_STATE_PLAYING = 1;
    public static final int MDK_STATE_PAUSED = 2;

    /** 日志级别，见 {@link Globals#setLogLevel(int)}。 */
    public static final int MDK_LOG_OFF = 0;
    public static final int MDK_LOG_WARNING = 2;
    public static final int MDK_LOG_INFO = 3;

    public static final float MDK_ASPECT_IGNORE = 0.0f;

    private static final String TAG = "MdkBridge";

    /**
     * Globals has a private constructor, so this is its only instance, and the static option calls
     * go through it.
     */
    public static final Globals Companion = new Globals();

    /** 宽高比的特殊取值：等比适配为 +1 ulp，等比裁剪为 -1 ulp。 */
    private static final float MDK_ASPECT_KEEP = Math.ulp(1.0f);
    /**
     * Math.ulp(1.0f) is 2^-23, about 1.19e-7, so both markers are tiny values of opposite sign
     * that are exposed through the Globals getters.
     */
    private static final float MDK_ASPECT_CROP = -MDK_ASPECT_KEEP;

    /**
     * Written once in the static block; each constructor and Globals setter checks it before
     * touching native code.
     */
    private static final boolean nativeLibrariesLoaded;

    static {
        boolean loaded;
        try {
            // Catching Throwable also covers UnsatisfiedLinkError, so class initialization still
            // succeeds and the bridge degrades to unavailable instead of failing to load.
            System.loadLibrary("fvp");
            loaded = true;
        } catch (Throwable e) {
            Log.e(TAG, "libmdk native libraries unavailable; MDK kernel disabled", e);
            loaded = false;
        }
        nativeLibrariesLoaded = loaded;
    }

    private final Listener listener;

    /**
     * It is volatile because release() can run on a different thread from other callers. Each
     * method reads it once into a local, so its zero check and its native call use the same value,
     * and holds the bridge's lock, so release() waits for a native call in progress.
     */
    private volatile long nativeHandle;

    /**
     * The handle stays 0 when the library is missing or nativeCreate throws; callers can detect
     * this with isAvailable.
     */
    public MdkBridge(final Listener listener) {
        this.listener = listener;
        if (nativeLibrariesLoaded) {
            long handle;
            try {
                handle = nativeCreate();
            } catch (Throwable e) {
                Log.e(TAG, "nativeCreate failed", e);
                handle = 0L;
            }
            nativeHandle = handle;
        }
    }

    /** 句柄非 0 时执行一次 native 调用，异常只记日志。 */
    private synchronized void withHandle(final ActionFunction2 fn) {
        final long h = nativeHandle;
        if (h != 0L) {
            try {
                fn.invoke(h);
            } catch (Throwable e) {
                Log.w(TAG, "native call failed", e);
            }
        }
    }

    public boolean isAvailable() {
        // Turns false after release(), because release clears the handle.
        return nativeLibrariesLoaded && nativeHandle != 0L;
    }

    /** {@link #release()} 后为 0。 */
    public synchronized long duration() {
        final long h = nativeHandle;
        // Boxing only marks the zero case. Unlike the setters there is no try/catch here, so an
        // exception from nativeDuration reaches the caller; position and buffered follow the same
        // pattern.
        final Long v = h != 0L ? Long.valueOf(h) : null;
        return v != null ? nativeDuration(v) : 0L;
    }

    /** {@link #release()} 后为 0。 */
    public synchronized long position() {
        final long h = nativeHandle;
        final Long v = h != 0L ? Long.valueOf(h) : null;
        return v != null ? nativePosition(v) : 0L;
    }

    public synchronized long buffered() {
        final long h = nativeHandle;
        final Long v = h != 0L ? Long.valueOf(h) : null;
        return v != null ? nativeBuffered(v) : 0L;
    }

    public synchronized void setVideoSurfaceSize(int w, int h) {
        // Pattern shared by every setter below: read the handle once, return on zero, and log and
        // swallow any Throwable from the native call.
        final long handle = nativeHandle;
        if (handle == 0L) return;
        try {
            nativeSetVideoSurfaceSize(handle, w, h);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setVolume(float volume) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetVolume(h, volume);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void prepare(final long startPositionMs, final long endPositionMs) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativePrepare(h, startPositionMs, endPositionMs);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    /** 句柄为 0 或 native 抛异常时返回 false。 */
    public synchronized boolean seek(final long positionMs, final boolean keyframe, final long seekId) {
        // The keyframe flag is passed as the native fastSeek argument, and seekId is handed back
        // later through onNativeSeekFinished.
        final long h = nativeHandle;
        if (h == 0L) return false;
        try {
            return nativeSeek(h, positionMs, keyframe, seekId);
        } catch (Throwable e) {
            Log.w(TAG, "native seek failed", e);
            return false;
        }
    }

    public synchronized void setActiveTracks(int mediaType, final int[] trackArray) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetActiveTracks(h, mediaType, trackArray);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setAspectRatio(float ratio) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetAspectRatio(h, ratio);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setMedia(final String absolutePath) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetMedia(h, absolutePath);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    /** 按媒体类型设置附加源（如字幕）。 */
    public synchronized void setMediaForType(final String absolutePath, int mediaType) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetMediaForType(h, absolutePath, mediaType);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setBufferRange(long minMs, long maxMs) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetBufferRange(h, minMs, maxMs);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setDecoders(int mediaType, final String[] decoders) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetDecoders(h, mediaType, decoders);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setPlaybackRate(float speed) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetPlaybackRate(h, speed);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setProperty(final String name, final String value) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetProperty(h, name, value);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    public synchronized void setState(int state) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetState(h, state);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    /** 句柄为 0 或 native 返回 null 时为空串。 */
    public synchronized String getMediaInfoRaw() {
        final long h = nativeHandle;
        // Unlike the setters, an exception from nativeGetMediaInfo is not caught here and reaches
        // the caller.
        final String info = h != 0L ? nativeGetMediaInfo(h) : null;
        return info != null ? info : "";
    }

    public synchronized void release() {
        // The field is cleared before the native destroy, so calls that read it afterwards skip;
        // the lock keeps the destroy from running during another call. A second release() is a
        // no-op.
        final long h = nativeHandle;
        // Cleared inside the lock before the destroy call, so a concurrent caller blocked on the
        // lock sees 0 once it enters.
        nativeHandle = 0L;
        if (h != 0L) {
            try {
                nativeDestroy(h);
            } catch (Throwable e) {
                Log.w(TAG, "nativeDestroy failed", e);
            }
        }
    }

    /**
     * Width and height are passed along with the surface; setVideoSurfaceSize updates only the
     * size on the current handle.
     */
    public synchronized void setSurface(final Surface surface, final int width, final int height) {
        final long h = nativeHandle;
        if (h == 0L) return;
        try {
            nativeSetSurface(h, surface, width, height);
        } catch (Throwable e) {
            Log.w(TAG, "native call failed", e);
        }
    }

    @SuppressWarnings("unused") // accessed via JNI
    private void onNativeMediaStatusChanged(final int newStatus, final int oldStatus) {
        try {
            listener.onMediaStatusChanged(newStatus, oldStatus);
        } catch (Throwable e) {
            Log.w(TAG, "onMediaStatusChanged listener threw", e);
        }
    }

    @SuppressWarnings("unused") // accessed via JNI
    private void onNativeMediaEvent(final long errorCode, final String type, final String message) {
        try {
            listener.onMediaEvent(errorCode, type, message);
        } catch (Throwable e) {
            Log.w(TAG, "onMediaEvent listener threw", e);
        }
    }

    @SuppressWarnings("unused") // accessed via JNI
    private void onNativePrepared(final long errorCode, final long durationMs) {
        try {
            listener.onPrepared(errorCode, durationMs);
        } catch (Throwable e) {
            Log.w(TAG, "onPrepared listener threw", e);
        }
    }

    @SuppressWarnings("unused") // accessed via JNI
    private void onNativeSeekFinished(final long errorCode, final long seekId) {
        try {
            listener.onSeekFinished(errorCode, seekId);
        } catch (Throwable e) {
            Log.w(TAG, "onSeekFinished listener threw", e);
        }
    }

    @SuppressWarnings("unused") // accessed via JNI
    private void onNativeStateChanged(final int newState) {
        try {
            listener.onStateChanged(newState);
        } catch (Throwable e) {
            Log.w(TAG, "onStateChanged listener threw", e);
        }
    }

    /**
     * Instance natives take the handle from nativeCreate. The static natives act on the library as
     * a whole, and since they are private they are reached only through Globals.
     */
    private native void nativeSetProperty(long handle, String name, String value);
    private static native void nativeSetLogLevel(int level);
    private static native void nativeSetGlobalOption(String name, String value);
    private static native void nativeSetGlobalIntOption(String name, int value);

    private native long nativeCreate();
    private native void nativeDestroy(long handle);

    private native void nativeSetMedia(long handle, String path);
    private native void nativeSetMediaForType(long handle, String path, int mediaType);
    private native void nativePrepare(long handle, long startPositionMs, long endPositionMs);
    /**
     * The fastSeek parameter receives seek's keyframe argument, and the returned boolean is handed
     * back unchanged from seek.
     */
    private native boolean nativeSeek(long handle, long positionMS, boolean fastSeek, long seekId);
    private native void nativeSetState(long handle, int state);
    private native void nativeSetSurface(long handle, Surface surface, int width, int height);
    private native void nativeSetVideoSurfaceSize(long handle, int width, int height);

    private native long nativeDuration(long handle);
    private native long nativePosition(long handle);
    private native long nativeBuffered(long handle);
    private native void nativeSetVolume(long handle, float volume);
    private native void nativeSetPlaybackRate(long handle, float speed);
    private native void nativeSetAspectRatio(long handle, float ratio);

    private native void nativeSetActiveTracks(long handle, int mediaType, int[] trackArray);
    private native String nativeGetMediaInfo(long handle);
    private native void nativeSetBufferRange(long handle, long minMs, long maxMs);

    private native void nativeSetDecoders(long handle, int mediaType, String[] decoders);

    /** 全局选项，库未加载时跳过。 */
    public static final class Globals {

        /**
         * Private, so Companion stays the only instance.
         */
        private Globals() {
        }

        public float getMDK_ASPECT_CROP() {
            return MDK_ASPECT_CROP;
        }

        public float getMDK_ASPECT_KEEP() {
            return MDK_ASPECT_KEEP;
        }

        /**
         * Needs no player handle; it only checks that the library loaded, so options can be set
         * before any MdkBridge is constructed.
         */
        public void setGlobalIntOption(final String name, final int value) {
            if (nativeLibrariesLoaded) {
                try {
                    MdkBridge.nativeSetGlobalIntOption(name, value);
                } catch (Throwable e) {
                    Log.w(TAG, "nativeSetGlobalIntOption failed key=".concat(name), e);
                }
            }
        }

        public void setGlobalOption(final String name, final String value) {
            if (nativeLibrariesLoaded) {
                try {
                    MdkBridge.nativeSetGlobalOption(name, value);
                } catch (Throwable e) {
                    Log.w(TAG, "nativeSetGlobalOption failed key=".concat(name), e);
                }
            }
        }

        /**
         * Takes the MDK_LOG constants declared above; like the other setters, a native failure is
         * only logged.
         */
        public void setLogLevel(final int level) {
            if (nativeLibrariesLoaded) {
                try {
                    MdkBridge.nativeSetLogLevel(level);
                } catch (Throwable e) {
                    Log.w(TAG, "nativeSetLogLevel failed", e);
                }
            }
        }
    }
}
