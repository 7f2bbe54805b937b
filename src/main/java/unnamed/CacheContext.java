package unnamed;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import java.util.HashMap;

/**
 * One kernel's handle on the process-wide video cache: the shared VideoCacheManager, the kernel's
 * key in it ("exo" or "mpv"), its metrics, and the cache identities its player holds. Scopes that
 * are not played now (CacheIndexEntry.keys) are not cached, and removeSpans(kind, scope, true)
 * may clear them.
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

    /** The player now plays this identity: its chunks may be cached again. */
    public final void acquire(VideoCacheIdentity identity) {
        if (identity == null) return;
        CacheIndexEntry settings = manager.cacheSettings.get(kernel);
        synchronized (settings.keys) {
            settings.keys.remove(identity.scope);
        }
    }

    /**
     * The player left this identity: it is no longer cached, and with auto-clear on this kernel's
     * claims on it go.
     */
    public final void release(VideoCacheIdentity identity) {
        if (identity == null) return;
        CacheIndexEntry settings = manager.cacheSettings.get(kernel);
        synchronized (settings.keys) {
            settings.keys.add(identity.scope);
        }
        manager.removeSpans(kernel, identity.scope, true);
    }

    /** Played to the end: the same as leaving it. */
    public final void markFinished(VideoCacheIdentity identity) {
        release(identity);
    }

    /** A chunk's write request ended: its bytes no longer pin space, and unclaimed spans may go. */
    public final void releaseSpan(CacheSpanRequest request) {
        SimpleCache database = manager.getDatabase();
        synchronized (database) {
            manager.pendingSpans.remove(request);
            manager.evictUntilFits(database, request.key, 0L);
            manager.evictIfOverCapacity(database);
            manager.persistOwners(database);
        }
    }

    /** Drops everything cached under this key (its content changed or its files are bad). */
    public final void removeKey(String key) {
        SimpleCache database = manager.getDatabase();
        synchronized (database) {
            database.removeResource(key);
        }
    }
}
