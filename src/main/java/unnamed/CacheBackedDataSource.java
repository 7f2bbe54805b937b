/*
 * Streams one requested byte range as a series of windows, opening each window through a cache
 * lease when the namespace allows caching and straight from upstream otherwise. open() resets all
 * per-request state, resolves a cache key and total length, and tells a shared Prefetcher where
 * this reader is before openCacheSpan() opens the first window. read() drains the current window,
 * opens the next one when it runs out or its lease goes inactive, and passes every IOException to
 * handleError(). handleError() either rethrows or changes the retry and bypass flags so that the
 * following openCacheSpan() retries in a weaker mode. release() and close() give back the upstream
 * source and lease, and close() also tells the prefetcher this reader has stopped.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;

import com.renvorio.capyplayer.player.cache.VideoChangedException;
import com.renvorio.capyplayer.player.cache.VideoRangeException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plain fields hold all the per-request state, and open, read, close and handleError change them
 * with no locking; in this class Prefetcher fields are changed only inside
 * synchronized(prefetch.lock).
 */
public final class CacheBackedDataSource implements CacheSlot {
    /**
     * Shared by all instances, so each instance gets a distinct sessionId for its log lines.
     */
    public static final AtomicLong sessionCounter = new AtomicLong();

    public final CacheHandle cache;
    public final CacheKeyFactory cacheKeyFactory;
    public final DataSourceFactory upstreamFactory;
    public final Throttle throttle;
    /**
     * When set and a cache key was resolved, close() calls cache.evict().
     */
    public final boolean releaseCacheOnClose;
    public final Prefetcher prefetchConfig;
    /**
     * Used only for the first window after open(): 262144 bytes by default, or 2097152 when flag
     * 64 is set.
     */
    public final long initialWindowSize;
    public final long sessionId;
    public final ArrayList transferListeners = new ArrayList();

    public DataSpec dataSpec;
    public String cacheKey;
    public CacheSlot upstream;
    /**
     * Bytes left in the whole request, where -1 means the length is unknown; read() returns -1
     * once it reaches 0.
     */
    public long bytesRemaining;
    public Map responseHeaders = (Map) (EmptyMap.INSTANCE);
    /**
     * Bytes left in the current window: 0 makes read() open the next window, and a negative value
     * means read() passes the caller's length through unbounded.
     */
    public long bytesToRead;
    /**
     * retryCount, retryWindowStart (0 means no window is open) and retryResumePosition limit
     * network retries in handleError; read() resets the first two after enough progress.
     */
    public int retryCount;
    public long retryWindowStart;
    public long retryResumePosition;
    /**
     * Set by the first cache failure, which stops the window from writing to the cache; a second
     * cache failure escalates to bypassCache.
     */
    public boolean cacheWriteDisabled;
    /**
     * Set when a budget error is reported; it drops the cache sink until a window completes in
     * read().
     */
    public boolean upstreamOnly;
    public long readPosition;
    public long startPosition;
    /**
     * When true, windows get no lease and open() and openCacheSpan() skip the prefetcher, though a
     * non-null key still routes upstream reads through retryController.
     */
    public boolean bypassCache;
    /**
     * Cache of the current lease, or null; read() and handleError use non-null to mean the current
     * window goes through the cache.
     */
    public SimpleCache activeCacheLease;
    public CacheLease cacheLease;
    /**
     * Cache whose metadata was last checked and written for this key, so the length check in
     * openCacheSpan runs once per cache per session until close().
     */
    public SimpleCache lastCacheLease;
    public Prefetcher prefetcher;
    /**
     * Created on first need in openCacheSpan, reused for later windows, and closed by close() and
     * handleError().
     */
    public CachingDataSource retryController;

    /**
     * Flag bits: 8 drops the throttle, 16 evicts on close, 32 drops the prefetcher, and 64
     * enlarges the first window; for example flags = 72 gives no throttle and a 2097152-byte first
     * window.
     */
    public CacheBackedDataSource(
            CacheHandle cache,
            CacheKeyFactory cacheKeyFactory,
            DataSourceFactory upstreamFactory,
            Throttle throttle,
            Prefetcher prefetchConfig,
            int flags
    ) {
        this.cache = cache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.upstreamFactory = upstreamFactory;
        this.throttle = (flags & 8) != 0 ? null : throttle;
        this.releaseCacheOnClose = (flags & 16) != 0;
        this.prefetchConfig = (flags & 32) != 0 ? null : prefetchConfig;
        this.initialWindowSize = (flags & 64) != 0 ? 2097152L : 262144L;
        this.sessionId = sessionCounter.incrementAndGet();
        this.bytesRemaining = -1L;
    }

    /**
     * Prefers the URI reported by the open upstream source and falls back to the request's URI;
     * after close() clears dataSpec and no source is open, it returns null.
     */
    @Override
    public final Uri getUri() {
        CacheSlot source = this.upstream;
        if (source != null) {
            Uri uri = source.getUri();
            if (uri != null) {
                return uri;
            }
        }
        DataSpec spec = this.dataSpec;
        return spec != null ? spec.uri : null;
    }

    /**
     * Clears both lease fields before closing upstream, so they are already null even if close
     * throws, and the finally block always drops the source and returns the lease.
     */
    public final void release() {
        CacheLease lease = this.cacheLease;
        this.cacheLease = null;
        this.activeCacheLease = null;

        try {
            CacheSlot upstream = this.upstream;
            if (upstream != null) {
                upstream.close();
            }
        } catch (IOException t) {
            if (ErrorClassifier.isTransient(t)) {
                // Pause cache use for a while after a transient failure.
                CacheStore store = this.cache.store;
                // An IOException from upstream.close() does not propagate out of release(); only a
                // transient one has an effect, blocking cache use in the store for 30 seconds.
                SimpleCache storeCache = store.cache;
                if (storeCache != null) {
                    synchronized (storeCache) {
                        store.blockedUntil = SystemClock.elapsedRealtime() + 30000L;
                    }
                }
            }
        } finally {
            this.upstream = null;
            if (lease != null) {
                this.cache.release(lease);
            }
        }
    }

    /**
     * Sends the same prefixed line, e.g. "stream[3] kernel=<namespace> <message>", both to the
     * Android log under VideoCache and to AppLogger at INFO or WARN.
     */
    public final void log(String message, boolean warning) {
        String line = "stream[" + this.sessionId + "] kernel=" + this.cache.namespace + " " + message;
        if (warning) {
            Log.w("VideoCache", line);
        } else {
            Log.i("VideoCache", line);
        }

        String level = warning ? "WARN" : "INFO";
        AppLogger.INSTANCE.log(level, "cache", line, null);
    }

    /**
     * Opens the next window at readPosition: it sizes the window, may wait for or adjust the
     * prefetcher, tries to reserve a cache lease, builds the source chain and opens it. On an open
     * failure it defers to handleError and calls itself again, so it ends only when a window opens
     * or handleError throws.
     */
    public final void openCacheSpan() throws IOException {
        if (this.throttle != null) {
            this.throttle.tick();
        }

        if (this.cacheKey != null) {
            this.cacheKeyFactory.clear();
        }

        DataSpec dataSpec = this.dataSpec;
        // Only runs between open() and close(); close() nulls dataSpec.
        if (dataSpec == null) {
            Checks.fail("Required value was null.");
            return;
        }

        // The first span after open() uses its own window size.
        long windowSize = this.readPosition == this.startPosition ? this.initialWindowSize : 2097152L;
        long spanLength = this.bytesRemaining != -1L ? Math.min(this.bytesRemaining, windowSize) : windowSize;
        String key = this.cacheKey;
        if (!this.bypassCache && key != null) {
            Prefetcher prefetch = this.prefetchConfig;
            if (prefetch != null) {
                long position = this.readPosition;
                Object result;
                try {
                    // Any failure opening the store is caught and treated as no cache, so
                    // prefetched stays 0.
                    result = prefetch.cache.store.openCache();
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
                SimpleCache prefetchCache = (SimpleCache) (result instanceof Result.Failure ? null : result);
                long prefetched;
                if (prefetchCache == null) {
                    prefetched = 0L;
                } else {
                    long cached = prefetchCache.getCachedBytes(key, position, spanLength);
                    // Negative results are clamped to 0 so they read as "nothing cached here".
                    if (cached < 0L) {
                        cached = 0L;
                    }
                    if (cached > 0L) {
                        prefetched = cached;
                    } else {
                        // Wait a bounded time for a running prefetch to reach this position.
                        synchronized (prefetch.lock) {
                            // The total wait for the prefetcher is capped at 30 seconds from this
                            // point.
                            long deadline = SystemClock.elapsedRealtime() + 30000L;
                            prefetched = prefetchCache.getCachedBytes(key, position, spanLength);
                            if (prefetched < 0L) {
                                prefetched = 0L;
                            }
                            // Keeps waiting only while nothing is cached yet and the prefetcher is
                            // still open, enabled, unfinished and working on this same key.
                            while (prefetched == 0L && key.equals(prefetch.currentKey) && !prefetch.closed
                                    && (Boolean) prefetch.enabled.get() && !prefetch.isDone()) {
                                long rangeStart = prefetch.rangeStart;
                                // Stops waiting if the prefetcher has no range yet (rangeStart <
                                // 0), the position lies before its range, or the position is more
                                // than 4 MiB past rangeEnd, since it is not expected to reach
                                // there.
                                if (rangeStart < 0L || position < rangeStart || position > prefetch.rangeEnd + 4194304L) {
                                    break;
                                }
                                long waitMs = deadline - SystemClock.elapsedRealtime();
                                if (waitMs <= 0L) {
                                    break;
                                }
                                try {
                                    // Waits in slices of at most 250 ms, so the cache is checked
                                    // again even if no notifyAll arrives.
                                    prefetch.lock.wait(Math.min(waitMs, 250L));
                                } catch (InterruptedException e) {
                                    // Restores the interrupt flag and surfaces it as an
                                    // InterruptedIOException, which leaves openCacheSpan directly.
                                    Thread.currentThread().interrupt();
                                    throw new InterruptedIOException("Prefetch wait interrupted");
                                }
                                prefetched = prefetchCache.getCachedBytes(key, position, spanLength);
                                if (prefetched < 0L) {
                                    prefetched = 0L;
                                }
                            }
                        }
                    }
                }

                // When bytes are already cached, the window is set to exactly that cached run, so
                // the window can come from cache.
                if (prefetched > 0L) {
                    spanLength = prefetched;
                }

                // Publishes how far this reader needs data: -1 when the window is already cached,
                // otherwise the window's end, and notifyAll wakes any thread waiting on the lock.
                long targetEnd = prefetched > 0L ? -1L : this.readPosition + spanLength;
                synchronized (prefetch.lock) {
                    prefetch.targetEnd = targetEnd;
                    prefetch.lock.notifyAll();
                }
            }
        }

        CacheLease lease = null;
        if (!this.bypassCache && key != null) {
            CacheHandle handle = this.cache;
            long position = this.readPosition;
            CacheStore store = handle.store;
            String namespace = handle.namespace;
            // Namespace mode 0 disables leasing, and this window then reads from upstream without
            // a cache.
            if (((NamespaceConfig) MapLookup.getValue(namespace, store.namespaces)).mode() != 0) {
                // Any exception opening the store breaks out of this block, leaving lease null so
                // the window goes uncached.
                acquire:
                {
                    SimpleCache storeCache;
                    try {
                        storeCache = store.openCache();
                    } catch (Exception e) {
                        break acquire;
                    }
                    synchronized (storeCache) {
                        NamespaceConfig config = (NamespaceConfig) MapLookup.getValue(namespace, store.namespaces);
                        boolean excluded;
                        synchronized (config.excludedPrefixes) {
                            // Exclusion is checked on the part of the key before the first ':'.
                            excluded = config.excludedPrefixes.contains(KeyStrings.beforeSeparator(key, ':'));
                        }
                        if (config.mode() != 0 && !excluded && !store.excludedKeys.contains(key)) {
                            // The candidate covers [position, position + spanLength).
                            CacheLease candidate = new CacheLease(storeCache, namespace, key, position, spanLength, spanLength);
                            Map keySpans = (Map) store.spans.get(key);
                            Iterable spans = (Iterable) (keySpans == null ? (Map) EmptyMap.INSTANCE : keySpans).values();
                            ArrayList overlapping = new ArrayList();
                            for (Object span : spans) {
                                if (candidate.overlap(((CachedSpan) span).span) > 0L) {
                                    overlapping.add(span);
                                }
                            }
                            // Example: a 2 MiB window overlapping 1.5 MiB of stored spans needs
                            // 0.5 MiB of new space, and newBytes is clamped at 0.
                            long overlapBytes = 0L;
                            for (Object span : overlapping) {
                                overlapBytes += candidate.overlap(((CachedSpan) span).span);
                            }
                            long newBytes = spanLength - overlapBytes;
                            if (newBytes < 0L) {
                                newBytes = 0L;
                            }
                            // Spans not yet used by this namespace count against its budget too.
                            ArrayList foreign = new ArrayList();
                            // A span is counted by its full length, not just the overlap, when
                            // this namespace has no access time recorded for it.
                            for (Object span : overlapping) {
                                if (!((CachedSpan) span).accessTimes.containsKey(namespace)) {
                                    foreign.add(span);
                                }
                            }
                            long foreignBytes = 0L;
                            for (Object span : foreign) {
                                foreignBytes += ((CachedSpan) span).span.length;
                            }
                            // Example: newBytes 0.5 MiB plus a 1 MiB foreign span means 1.5 MiB
                            // must fit under the namespace limit.
                            long required = newBytes + foreignBytes;
                            candidate.reservedBytes = 0L;
                            // The candidate is registered with zero reservation while makeRoom
                            // runs, and gets its real reservation only after the limit check
                            // passes.
                            store.leases.add(candidate);
                            try {
                                store.makeRoom(storeCache, namespace, required);
                                // The limit is limitMb megabytes, e.g. 100 gives 104857600 bytes,
                                // compared against used plus reserved plus required.
                                if (store.usedBytes(namespace) + store.reservedBytes(namespace) + required <= config.limitMb * 1048576L) {
                                    candidate.reservedBytes = newBytes;
                                    long now = System.currentTimeMillis();
                                    // Stamping overlapping spans with this namespace's access time
                                    // means later windows no longer count them as foreign.
                                    for (Object span : overlapping) {
                                        ((CachedSpan) span).accessTimes.put(namespace, now);
                                    }
                                    if (!overlapping.isEmpty()) {
                                        store.touch(key);
                                    }
                                    lease = candidate;
                                } else {
                                    // When the budget does not fit, or on the exception below, the
                                    // candidate is taken back out of store.leases and the window
                                    // proceeds with no lease.
                                    store.leases.remove(candidate);
                                }
                            } catch (Exception e) {
                                store.leases.remove(candidate);
                            }
                        }
                    }
                }
            }
        }

        // activeCacheLease always mirrors the lease's cache, or null when no lease was granted.
        this.cacheLease = lease;
        SimpleCache leaseCache = lease != null ? lease.cache : null;
        this.activeCacheLease = leaseCache;

        DataSourceFactory factory;
        // Without a key, windows use the plain upstream factory and get no retry controller.
        if (key == null) {
            factory = this.upstreamFactory;
        } else {
            CachingDataSource retry = this.retryController;
            if (retry == null) {
                FactoryAdapter adapter = new FactoryAdapter(this.upstreamFactory, this.cacheKeyFactory, null, 9);
                KeyCallback keyCallback = new KeyCallback(this, key, 12);
                SourceCallback sourceCallback = new SourceCallback(17, this);
                SourceListener sourceListener = new SourceListener(2, this);
                SourceHook sourceHook = new SourceHook(10, this);
                retry = new CachingDataSource(adapter, keyCallback, this.throttle, sourceCallback, sourceListener, sourceHook);
                this.retryController = retry;
            }
            factory = new FactoryWrapper(2, retry);
        }

        if (leaseCache != null && key != null && this.lastCacheLease != leaseCache) {
            // The numeric constructor arguments in this block are passed through unchanged from
            // the constructor calls above and below.
            MetadataMutations mutations = new MetadataMutations(7);
            ((ArrayList) mutations.removedValues).add("exo_redir");
            ((HashMap) mutations.editedValues).remove("exo_redir");
            // The current length comes from resolve(); if it differs from a known stored length,
            // the content has changed, so the key is invalidated and removed, and
            // VideoChangedException is thrown.
            long length = this.cacheKeyFactory.resolve(this.cache, this.upstreamFactory, null).length;
            long cachedLength = ContentMetadataUtil.contentLength(leaseCache.getContentMetadata(key));
            if (cachedLength != -1L && cachedLength != length) {
                this.cacheKeyFactory.invalidated = true;
                this.cache.removeKey(key);
                throw new VideoChangedException();
            }
            // Any stored exo_redir value is dropped and the current length is recorded as exo_len.
            mutations.set(length, "exo_len");
            try {
                leaseCache.applyContentMetadataMutations(key, mutations);
                this.lastCacheLease = leaseCache;
            } catch (Exception e) {
                release();
                this.bypassCache = true;
                openCacheSpan();
                return;
            }
        }

        if (leaseCache != null) {
            CacheSourceFactory cacheFactory = new CacheSourceFactory();
            cacheFactory.cache = leaseCache;
            cacheFactory.keyFactory = new CacheKeys(3);
            cacheFactory.upstreamFactory = factory;
            LeaseSinkFactory sinkFactory;
            // A write sink is attached only while writes are still allowed, no budget error is
            // pending, and cache.canWrite accepts the lease; otherwise the cache source is
            // read-only.
            if (!this.cacheWriteDisabled && !this.upstreamOnly) {
                CacheLease current = this.cacheLease;
                if (current != null && this.cache.canWrite(current)) {
                    CacheLease writeLease = this.cacheLease;
                    if (writeLease == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    sinkFactory = new LeaseSinkFactory(writeLease, this.cache.store, 25);
                } else {
                    sinkFactory = null;
                }
            } else {
                sinkFactory = null;
            }
            cacheFactory.sinkFactory = sinkFactory;
            cacheFactory.readOnly = sinkFactory == null;
            cacheFactory.eventListener = new CacheEventListener(15, this);
            cacheFactory.flags = 2;
            factory = cacheFactory;
        }

        // Each window gets a fresh source, so every registered listener is added to it again.
        CacheSlot source = factory.createDataSource();
        for (Object listener : this.transferListeners) {
            source.addTransferListener((TransferListener) listener);
        }
        this.upstream = source;

        // Keyed windows request exactly spanLength bytes; unkeyed ones request bytesRemaining,
        // which may be -1 for "to the end".
        DataSpecBuilder builder = dataSpec.buildUpon();
        builder.position = this.readPosition;
        builder.key = key;
        builder.length = key != null ? spanLength : this.bytesRemaining;
        DataSpec spanSpec = builder.build();

        try {
            CacheSlot opened = this.upstream;
            if (opened == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            long openedLength = opened.open(spanSpec);
            CacheSlot current = this.upstream;
            if (current == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            this.responseHeaders = current.getResponseHeaders();
            // For unkeyed reads the opened length is used, so -1 from the source makes read()
            // unbounded.
            this.bytesToRead = key != null ? spanLength : openedLength;
            // An unknown total length is taken from the first uncached open that reports one.
            if (this.bytesRemaining == -1L && openedLength >= 0L && leaseCache == null) {
                this.bytesRemaining = openedLength;
            }
        } catch (IOException e) {
            // handleError either throws or has already released everything and changed the flags,
            // so the recursive call retries in the new mode.
            this.handleError(e, leaseCache != null);
            this.openCacheSpan();
        }
    }

    /**
     * If the reader has not moved since its last recorded read and the prefetcher's target is
     * still ahead, the target is pulled back to the current position, so the prefetcher does not
     * keep extending for a reader that has stopped.
     */
    @Override
    public final void close() {
        Prefetcher prefetch = this.prefetcher;
        if (prefetch != null) {
            long position = this.readPosition;
            synchronized (prefetch.lock) {
                if (position == prefetch.lastReadPos && prefetch.targetEnd > position) {
                    prefetch.targetEnd = position;
                    prefetch.lock.notifyAll();
                }
            }
        }

        try {
            // The finally block runs even if release() throws, so the retry controller, throttle
            // and dataSpec are always cleaned up.
            this.release();
        } finally {
            CachingDataSource retry = this.retryController;
            if (retry != null) {
                retry.closeSource();
            }

            this.retryController = null;
            this.lastCacheLease = null;
            if (this.throttle != null) {
                this.throttle.finish();
            }

            this.dataSpec = null;
            // Eviction needs both a resolved key and flag 16.
            if (this.cacheKey != null && this.releaseCacheOnClose) {
                this.cache.evict();
            }
        }
    }

    /**
     * Contract: either rethrows error, or returns after giving back all resources and updating
     * state so the caller can call openCacheSpan() again.
     */
    public final void handleError(IOException error, boolean fromCache) throws IOException {
        if (this.throttle != null) {
            this.throttle.tick();
        }

        // An interrupted thread always gets the error back with no retry.
        if (Thread.currentThread().isInterrupted()) {
            throw error;
        }

        // Checks up to 16 causes: any InterruptedIOException other than a SocketTimeoutException
        // means cancellation and is rethrown, while timeouts go on to the retry logic.
        Iterator causes = SequenceUtil.take(SequenceUtil.generate(error, new CauseChainFunction(0)), 16).iterator();
        while (causes.hasNext()) {
            Throwable cause = (Throwable) causes.next();
            if (cause instanceof InterruptedIOException && !(cause instanceof SocketTimeoutException)) {
                throw error;
            }
        }

        boolean inconsistent = false;
        Throwable current = error;
        // Each cause walk stops after 16 steps or at a cause that points to itself.
        for (int depth = 0; depth < 16 && current != null; depth++) {
            if (current instanceof VideoChangedException) {
                inconsistent = true;
                break;
            }
            Throwable next = current.getCause();
            current = next != null && next != current ? next : null;
        }
        if (!inconsistent) {
            current = error;
            for (int depth = 0; depth < 16 && current != null; depth++) {
                if (current instanceof VideoRangeException) {
                    inconsistent = true;
                    break;
                }
                Throwable next = current.getCause();
                current = next != null && next != current ? next : null;
            }
        }

        // A changed or out-of-range video invalidates the key and removes it, ignoring any failure
        // while removing, then rethrows; such errors are never retried.
        if (inconsistent) {
            this.cache.stats().increment(1L, "consistency_failure");
            this.cacheKeyFactory.invalidated = true;
            String key = this.cacheKey;
            if (key != null) {
                try {
                    this.cache.removeKey(key);
                } catch (Throwable e) {
                    new Result.Failure(e);
                }
            }
            throw error;
        }

        boolean transientError = ErrorClassifier.isTransient(error);
        boolean budget = ErrorClassifier.isBudgetExceeded(error);
        long delayMs;
        // Errors that are neither transient nor budget errors are treated as network failures.
        if (!transientError && !budget) {
            LimitedSequence httpCauses = SequenceUtil.take(SequenceUtil.generate(error, new CauseChainFunction(1)), 16);
            HttpDataSource.InvalidResponseCodeException httpCause = (HttpDataSource.InvalidResponseCodeException)
                    SequenceUtil.firstOrNull(new FilteredSequence(httpCauses, true, CausePredicates.IS_INVALID_RESPONSE));
            // Only keyed streams are retried, and an HTTP failure only with status 408, 429, 500,
            // 502, 503 or 504; network errors without an HTTP status are retried.
            if (this.cacheKey == null || httpCause != null
                    && !CollectionUtil.listOf(new Integer[]{408, 429, 500, 502, 503, 504}).contains(httpCause.responseCode)) {
                throw error;
            }

            // The retry window opens at the first failure and records the byte position reached
            // then.
            long now = SystemClock.elapsedRealtime();
            long windowStart = this.retryWindowStart;
            if (windowStart == 0L) {
                this.retryWindowStart = now;
                this.retryResumePosition = this.readPosition;
                windowStart = now;
            }

            // Once more than 60 seconds have passed since the window opened, the error is
            // rethrown; read() closes the window after 64 KiB of progress.
            if (now - windowStart > 60000L) {
                throw error;
            }

            ++this.retryCount;
            this.cache.stats().increment(1L, "network_retry");
            // Builds a readable chain of at most 8 cause names joined by "->" for the log line.
            String causeNames = SequenceUtil.joinToString(
                    SequenceUtil.take(SequenceUtil.generate(error, new CauseChainFunction(2)), 8), "->", new CauseChainFunction(3), 30);
            // No delay on the first retry, then 1s, 2s and at most 4s.
            delayMs = this.retryCount == 1 ? 0L : (1000L << Math.min(this.retryCount - 2, 2));
            this.log("network retry attempt=" + this.retryCount + " resumeByte=" + this.readPosition + " remainingBytes=" + this.bytesRemaining + " delayMs=" + delayMs + " causes=" + causeNames, true);
        } else {
            // Transient or budget errors are absorbed only when the failing window went through
            // the cache; otherwise they are rethrown.
            if (!fromCache) {
                throw error;
            }

            if (!budget) {
                boolean corrupt = false;
                current = error;
                // A FileDataSourceException or CacheDataException anywhere in the first 16 causes
                // marks the stored data as unusable.
                for (int depth = 0; depth < 16 && current != null; depth++) {
                    if (current instanceof FileDataSource.FileDataSourceException) {
                        corrupt = true;
                        break;
                    }
                    Throwable next = current.getCause();
                    current = next != null && next != current ? next : null;
                }
                if (!corrupt) {
                    current = error;
                    for (int depth = 0; depth < 16 && current != null; depth++) {
                        if (current instanceof CacheDataException) {
                            corrupt = true;
                            break;
                        }
                        Throwable next = current.getCause();
                        current = next != null && next != current ? next : null;
                    }
                }

                // Unusable data removes the key, ignoring any failure while removing, and sends
                // the rest of the session past the cache.
                if (corrupt) {
                    String key = this.cacheKey;
                    if (key != null) {
                        try {
                            this.cache.removeKey(key);
                        } catch (Throwable e) {
                            new Result.Failure(e);
                        }
                    }
                    this.bypassCache = true;
                } else {
                    if (transientError) {
                        CacheStore store = this.cache.store;
                        SimpleCache storeCache = store.cache;
                        if (storeCache != null) {
                            synchronized (storeCache) {
                                store.blockedUntil = SystemClock.elapsedRealtime() + 30000L;
                            }
                        }
                    }
                    // A second cache failure bypasses the cache entirely.
                    if (this.cacheWriteDisabled) {
                        // Escalation order: the first cache error only disables writing, and the
                        // second sets bypassCache.
                        this.bypassCache = true;
                    }
                    this.cacheWriteDisabled = true;
                }
            } else {
                // A budget error keeps reading from the cache but drops the write sink for the
                // next window.
                this.upstreamOnly = true;
            }

            this.cache.stats().increment(1L, budget ? "budget_bypass" : "cache_error_bypass");
            // Cache fallbacks reopen right away, with no delay.
            delayMs = 0L;
        }

        // Everything is given back before the delay, so no source or lease is held while waiting.
        this.release();
        CachingDataSource retry = this.retryController;
        if (retry != null) {
            retry.closeSource();
        }

        // Sleeps in steps of at most 100 ms and ticks the throttle before each one; with delay 0
        // it returns right after the first tick.
        long deadline = SystemClock.elapsedRealtime() + delayMs;
        while (true) {
            if (this.throttle != null) {
                this.throttle.tick();
            }

            long waitMs = deadline - SystemClock.elapsedRealtime();
            if (waitMs <= 0L) {
                return;
            }

            try {
                Thread.sleep(Math.min(waitMs, 100L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Video stream retry interrupted");
            }
        }
    }

    /**
     * Starts a new request on this same object: close() first drops any previous window, lease and
     * prefetch claim, then every field below is reset. Returns the number of bytes the request
     * will yield, or -1 if unknown, and opens the first window unless that number is 0.
     */
    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.close();
        this.cacheKeyFactory.clear();
        this.dataSpec = dataSpec;
        Prefetcher activePrefetcher = null;
        this.cacheKey = null;
        this.responseHeaders = (Map) (EmptyMap.INSTANCE);
        this.bytesToRead = 0L;
        this.retryCount = 0;
        this.retryWindowStart = 0L;
        long position = dataSpec.position;
        this.retryResumePosition = position;
        this.cacheWriteDisabled = false;
        this.upstreamOnly = false;
        this.readPosition = position;
        this.startPosition = position;
        this.bytesRemaining = dataSpec.length;

        boolean bypass;
        // Caching applies only when the URI equals cacheUriPrefix, the method is GET (httpMethod
        // 1), and the namespace mode is non-zero.
        if (Intrinsics.areEqual(dataSpec.uri.toString(), this.cacheKeyFactory.cacheUriPrefix)) {
            CacheHandle handle = this.cache;
            bypass = !(((NamespaceConfig) MapLookup.getValue(handle.namespace, handle.store.namespaces)).mode() != 0 && dataSpec.httpMethod == 1);
        } else {
            bypass = true;
        }
        this.bypassCache = bypass;

        boolean hasResolvedKey = false;
        // Even when caching is bypassed, a key the factory already holds for a GET on that URI is
        // resolved again, so length and key are still known.
        if (Intrinsics.areEqual(dataSpec.uri.toString(), this.cacheKeyFactory.cacheUriPrefix) && dataSpec.httpMethod == 1) {
            CacheKeyResult lastResult = this.cacheKeyFactory.lastResult;
            hasResolvedKey = (lastResult != null ? lastResult.key : null) != null;
        }

        if (!this.bypassCache || hasResolvedKey) {
            CacheKeyResult resolved;
            try {
                resolved = this.cacheKeyFactory.resolve(this.cache, this.upstreamFactory, null);
            } catch (IOException e) {
                if (this.throttle != null) {
                    this.throttle.tick();
                }

                this.bypassCache = true;
                this.cache.stats().increment(1L, "prepare_bypass");
                resolved = null;
            }

            String key = resolved != null ? resolved.key : null;
            this.cacheKey = key;
            this.bypassCache = this.bypassCache || key == null;
            if (key != null && resolved != null) {
                long readPosition = this.readPosition;
                long length = resolved.length;
                // A start position past the resolved length is rejected.
                if (readPosition > length) {
                    Errors.fail("Position exceeds video size");
                    return 0L;
                }
                long remaining = this.bytesRemaining;
                // Example: length 10000000 and position 4000000 give 6000000 for an open-ended
                // request, or min(1000000, 6000000) for a 1000000-byte request.
                this.bytesRemaining = remaining == -1L ? length - readPosition : Math.min(remaining, length - readPosition);
            }
        }

        if (!this.bypassCache) {
            String key = this.cacheKey;
            if (key != null) {
                Prefetcher prefetch = this.prefetchConfig;
                if (prefetch != null) {
                    long readPosition = this.readPosition;
                    Object result;
                    try {
                        // Length -1 asks how much is cached from readPosition onward, with no
                        // bound; any failure counts as 0.
                        result = prefetch.cache.store.openCache().getCachedBytes(key, readPosition, -1L);
                    } catch (Throwable e) {
                        result = new Result.Failure(e);
                    }
                    Long fallback = 0L;
                    long cached = ((Number) (result instanceof Result.Failure ? fallback : result)).longValue();
                    if (cached < 0L) {
                        cached = 0L;
                    }
                    synchronized (prefetch.lock) {
                        if (!prefetch.closed) {
                            if ((Boolean) prefetch.enabled.get()) {
                                // A prefetch of lookahead bytes ahead of the read position is
                                // scheduled only when the prefetcher is enabled, but this reader's
                                // position is recorded either way.
                                prefetch.cache.schedulePrefetch(prefetch, key, readPosition, readPosition + prefetch.lookahead);
                            }
                            prefetch.currentKey = key;
                            prefetch.lastReadPos = readPosition;
                            prefetch.active = true;
                            prefetch.targetEnd = readPosition;
                            // Example: with a prefetch range of 0 to 10 MiB, a seek to 12 MiB
                            // still overlaps because the 4 MiB slack allows up to 14 MiB, while a
                            // seek to 20 MiB with nothing cached does not.
                            boolean overlaps = readPosition <= prefetch.rangeEnd + 4194304L && readPosition + cached >= prefetch.rangeStart;
                            // A seek outside the prefetched range restarts the prefetch.
                            if (prefetch.rangeStart >= 0L && !overlaps) {
                                // progress returns to 0 and any pending throttle on the prefetcher
                                // is cancelled.
                                prefetch.restarted = true;
                                prefetch.progress = 0L;
                                Throttle pending = prefetch.throttle;
                                if (pending != null) {
                                    pending.cancel();
                                }
                            }
                            prefetch.reschedule();
                            prefetch.lock.notifyAll();
                        }
                    }
                    // Kept so read() can report progress and close() can pull back the prefetch
                    // target.
                    activePrefetcher = prefetch;
                }
            }
        }

        this.prefetcher = activePrefetcher;
        // A zero-length request opens no window.
        if (this.bytesRemaining != 0L) {
            this.openCacheSpan();
        }
        return this.bytesRemaining;
    }

    /**
     * Listeners are attached when each window's source is created, so one added mid-window reaches
     * only later windows.
     */
    @Override
    public final void addTransferListener(TransferListener listener) {
        this.transferListeners.add(listener);
    }

    /**
     * Returns up to length bytes from the current window, or -1 at the end. On an IOException it
     * lets handleError decide, reopens a window and calls itself again, so each absorbed failure
     * adds one recursion level.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.throttle != null) {
            this.throttle.tick();
        }

        if (length == 0) {
            return 0;
        } else if (this.bytesRemaining == 0L) {
            return -1;
        } else {

            if (this.cacheKey != null) {
                this.cacheKeyFactory.clear();
            }

            // A cached window is dropped and reopened at the current position when the namespace's
            // caching has been switched off or its lease is no longer active.
            if (this.activeCacheLease != null) {
                CacheHandle handle = this.cache;
                if (((NamespaceConfig) MapLookup.getValue(handle.namespace, handle.store.namespaces)).mode() != 0) {
                    CacheLease lease = this.cacheLease;
                    if (lease != null && !lease.active) {
                        this.release();
                        this.openCacheSpan();
                    }
                } else {
                    this.release();
                    this.openCacheSpan();
                }
            }

            // The window is used up, so the next one starts at readPosition.
            if (this.bytesToRead == 0L) {
                this.release();
                this.openCacheSpan();
            }

            int toRead;
            if (this.bytesToRead < 0L) {
                toRead = length;
            } else {
                // Clamping to bytesToRead keeps one read from crossing a window boundary.
                toRead = (int) Math.min(length, this.bytesToRead);
            }

            int bytesRead;
            try {
                CacheSlot source = this.upstream;
                if (source == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                bytesRead = source.read(buffer, offset, toRead);
                if (this.throttle != null) {
                    this.throttle.tick();
                }

                if (this.cacheKey != null) {
                    this.cacheKeyFactory.clear();
                }

                // A keyed stream ending while bytes are still expected is turned into an error, so
                // it goes through the retry path.
                if (bytesRead == -1 && this.cacheKey != null && this.bytesRemaining > 0L) {
                    throw new EOFException("Unexpected end of video response");
                }

                // A read of 0 is turned into an error, so a stalled source cannot make this loop
                // spin.
                if (bytesRead == 0) {
                    throw new IOException("Video source made no progress");
                }
            } catch (IOException exception) {
                this.handleError(exception, this.activeCacheLease != null);
                this.openCacheSpan();
                return this.read(buffer, offset, length);
            }

            if (bytesRead == -1) {
                // Setting bytesRemaining to 0 makes every later read() return -1 without touching
                // a source.
                this.bytesRemaining = 0L;
                return bytesRead;
            } else if (bytesRead > 0) {
                this.readPosition += bytesRead;
                Prefetcher prefetch = this.prefetcher;
                if (prefetch != null) {
                    synchronized (prefetch.lock) {
                        prefetch.lastReadPos = this.readPosition;
                    }
                }

                // Enough progress since the last failure resets the retry budget.
                if (this.retryCount > 0 && this.readPosition - this.retryResumePosition >= 65536L) {
                    this.retryCount = 0;
                    this.retryWindowStart = 0L;
                }

                // An unknown total (-1) stays unknown; only known counts are reduced.
                if (this.bytesRemaining >= 0L) {
                    this.bytesRemaining -= (long) bytesRead;
                }

                if (this.bytesToRead >= 0L) {
                    this.bytesToRead -= (long) bytesRead;
                }

                // When the window or the whole request is finished, the source is released right
                // away and upstreamOnly is cleared, so the next window may write to the cache
                // again.
                if (this.bytesToRead != 0L && this.bytesRemaining != 0L) {
                    return bytesRead;
                } else {
                    this.release();
                    this.upstreamOnly = false;
                    return bytesRead;
                }
            } else {
                // Any other negative count from the source is rejected.
                Errors.fail("Video source made no progress");
                return 0;
            }
        }
    }

    /**
     * Headers come from the most recent window's source; open() resets them to an empty map until
     * a window opens.
     */
    @Override
    public final Map getResponseHeaders() {
        return this.responseHeaders;
    }
}
