package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * One kernel's handle on the process-wide video cache: the shared VideoCacheManager, the kernel's
 * key in it ("exo" or "mpv"), its metrics, and the cache identities its player holds. A held
 * identity is what removeSpans(kind, scope, true) may clear.
 */
public final class CacheContext {
    public static final Companion Companion = new Companion();

    public final VideoCacheManager manager;
    public final String key;
    public final String kernel;

    private CacheContext(VideoCacheManager manager, String kernel) {
        this.manager = manager;
        this.key = kernel;
        this.kernel = kernel;
    }

    public static CacheContext create(Context context, String kernel) {
        return Companion.get(context, kernel);
    }

    public static final class Companion {
        private VideoCacheManager manager;
        private final HashMap<String, CacheContext> byKernel = new HashMap<>();

        private Companion() {
        }

        /** One manager for the process, one context per kernel. */
        public final synchronized CacheContext get(Context context, String kernel) {
            if (manager == null) {
                manager = new VideoCacheManager(context.getApplicationContext());
            }
            CacheContext cache = byKernel.get(kernel);
            if (cache == null) {
                cache = new CacheContext(manager, kernel);
                byKernel.put(kernel, cache);
            }
            return cache;
        }
    }

    public final CacheMetrics metrics() {
        return manager.cacheSettings.get(kernel).metrics;
    }

    public final CacheMetrics stats() {
        return metrics();
    }

    public final void onStreamClosed() {
        metrics().record(1L, "closed_streams");
    }

    /** The player now plays this identity; its spans are kept until it is released. */
    public final void acquire(VideoCacheIdentity identity) {
        if (identity == null) return;
        CacheIndexEntry settings = manager.cacheSettings.get(kernel);
        synchronized (settings.keys) {
            settings.keys.add(identity.scope);
        }
    }

    /** The player left this identity: with auto-clear on, this kernel's claims on it go. */
    public final void release(VideoCacheIdentity identity) {
        if (identity == null) return;
        manager.removeSpans(kernel, identity.scope, true);
        CacheIndexEntry settings = manager.cacheSettings.get(kernel);
        synchronized (settings.keys) {
            settings.keys.remove(identity.scope);
        }
    }

    /** Played to the end: with auto-clear on, this kernel's claims on it go; it stays held. */
    public final void markFinished(VideoCacheIdentity identity) {
        if (identity == null) return;
        manager.removeSpans(kernel, identity.scope, true);
    }
}
