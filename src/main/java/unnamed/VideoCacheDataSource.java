/*
 * Streams a video for media3 either through a capacity-limited SimpleCache or straight from
 * upstream, splitting cached streams into chunks of at most 2 MiB. open resets the per-request
 * state and decides whether the cache applies: the resolver's URL, a GET, and a non-zero capacity
 * for this kernel. It then probes for a cache key and content length, clamps bytesRemaining to
 * that length, and calls prepareSource to open the first chunk. read pulls from the current
 * chunk's upstream and reopens at the current position whenever a chunk is used up, its span goes
 * inactive or the capacity drops to zero. On an IOException, read and prepareSource both go
 * through handleError, which either rethrows or tears down and waits; prepareSource then reopens
 * at the same byte. close releases the chunk, the shared CachingDataSource and the listeners, and
 * clears the key, so the next open starts fresh.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.SimpleCache;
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

public final class VideoCacheDataSource implements DataSource {

    /**
     * Shared by every instance; the constructor increments it, so stream ids start at 1 and are
     * distinct within the process, which lets log lines from concurrent streams be told apart.
     */
    public static final AtomicLong idCounter = new AtomicLong();

    /**
     * Kept here because the upstream is rebuilt for every chunk; prepareSource adds all of these
     * to each new source.
     */
    public final ArrayList transferListeners;
    public final CacheContext cacheStore;
    public final VideoRedirectResolver resolver;
    public final ConfigFlag upstreamFactory;
    public final CacheStatusListener statusListener;
    /**
     * When true, close calls onStreamClosed on the context, but only if the stream had a cache
     * key.
     */
    public final boolean releaseOnClose;
    public final long streamId;
    /**
     * Source of the current chunk only; null between chunks, after releaseUpstream has run.
     */
    public DataSource upstream;
    /**
     * Created once per instance, the first time a keyed chunk is prepared, and reused for every
     * later chunk; only close and handleError close its upstream.
     */
    public CachingDataSource cacheWriter;
    /**
     * Span request that counts this chunk's new bytes against the kernel's capacity;
     * releaseUpstream hands it back to the context.
     */
    public CacheSpanRequest cacheSpan;
    /**
     * Cache handle of the current chunk, or null when the chunk bypasses the cache; read uses it
     * to detect when the chunk needs reopening.
     */
    public SimpleCache currentSimpleCache;
    /**
     * Handle whose content metadata has already been checked and updated for this key, so the
     * length check in prepareSource runs once per handle.
     */
    public SimpleCache activeSimpleCache;
    /**
     * Null means a plain stream: no chunking, no cache and no network retries.
     */
    public String cacheKey;
    public DataSpec dataSpec;
    /**
     * Absolute offset of the next byte to read; every reopen and retry resumes here.
     */
    public long position;
    /**
     * Bytes left in the current chunk; 0 forces a reopen, and a negative value (unknown length on
     * a plain stream) means no per-chunk cap.
     */
    public long readLimit;
    /**
     * Bytes left in the whole request; -1 means unknown.
     */
    public long bytesRemaining;
    public boolean bypassCache;
    /**
     * Records one cache failure that did not drop the key; a second one sets bypassCache.
     */
    public boolean cacheWriteFailed;
    /**
     * Reads the current chunk through the cache without writing to it; read clears it when the
     * chunk ends.
     */
    public boolean budgetBypass;
    public int retryCount;
    /**
     * Zero means no retry window is open; otherwise it holds the elapsed-realtime start of the
     * window, which handleError limits to 60 seconds.
     */
    public long retryStartMillis;
    /**
     * Position at which the retry window opened; read clears the retry state once 64 KiB past it
     * have been read.
     */
    public long retryResumePosition;
    public Map responseHeaders;

    /**
     * bytesRemaining starts at -1 (unknown) and the headers start empty until a chunk opens.
     */
    public VideoCacheDataSource(CacheContext cacheContext, VideoRedirectResolver resolver, ConfigFlag upstreamFactory, CacheStatusListener statusListener, boolean releaseOnClose) {
        this.cacheStore = cacheContext;
        this.resolver = resolver;
        this.upstreamFactory = upstreamFactory;
        this.statusListener = statusListener;
        this.releaseOnClose = releaseOnClose;
        this.streamId = idCounter.incrementAndGet();
        this.transferListeners = new ArrayList();
        this.bytesRemaining = -1L;
        this.responseHeaders = EmptyMapHolder.EMPTY_MAP;
    }

    /**
     * Bit 8 of value drops the status listener; no other bit of value is read, and releaseOnClose
     * is set to true.
     */
    public VideoCacheDataSource(CacheContext cacheContext, VideoRedirectResolver resolver, ConfigFlag upstreamFactory, CacheStatusListener statusListener, int value) {
        this(cacheContext, resolver, upstreamFactory, (value & 8) != 0 ? null : statusListener, true);
    }

    /**
     * Clears span and handle first, so they are gone even if closing the source fails.
     */
    public final void releaseUpstream() {
        CacheContext context = this.cacheStore;
        CacheSpanRequest span = this.cacheSpan;
        this.cacheSpan = null;
        this.currentSimpleCache = null;

        try {
            DataSource source = this.upstream;
            if (source != null) {
                source.close();
            }
        } catch (Exception e) {
            // close only declares IOException, so any other Exception caught here is unchecked and
            // is rethrown; an IOException that is not a storage error is swallowed.
            if (!(e instanceof IOException)) {
                throw (RuntimeException) e;
            }
            if (ErrorClassifier.isStorageError((IOException) e)) {
                VideoCacheManager manager = context.manager;
                SimpleCache database = manager.database;
                if (database != null) {
                    // Same lock that prepareSource holds while it reads lastClearTime and accounts
                    // spans.
                    synchronized (database) {
                        // Suspend cache writes for 30 seconds after a storage error
                        manager.lastClearTime = SystemClock.elapsedRealtime() + 30000L;
                    }
                }
            }
        } finally {
            // Runs whether or not the close failed, so the next prepareSource never sees a stale
            // source and the span is always handed back.
            this.upstream = null;
            if (span != null) {
                context.releaseSpan(span);
            }

        }

    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Closing first makes a second open without close safe: the old chunk, span and writer are
        // released and onStreamClosed fires for the old key.
        close();
        this.resolver.resolve();
        this.dataSpec = dataSpec;
        String key = null;
        this.cacheKey = null;
        this.responseHeaders = EmptyMapHolder.EMPTY_MAP;
        this.readLimit = 0L;
        this.retryCount = 0;
        this.retryStartMillis = 0L;
        // The retry window and progress counters start from the requested position, not from zero.
        this.retryResumePosition = dataSpec.position;
        this.cacheWriteFailed = false;
        this.budgetBypass = false;
        this.position = dataSpec.position;
        this.bytesRemaining = dataSpec.length;
        boolean bypass;
        // The cache is only considered for a GET (httpMethod 1) of the resolver's own URL, while
        // the kernel has a cache capacity. Every other request bypasses it.
        if (Equality.areEqual(dataSpec.uri.toString(), this.resolver.url)) {
            CacheContext context = this.cacheStore;
            if (((CacheIndexEntry) MapLookup.getValue(context.kernel, context.manager.cacheSettings)).capacityMb != 0 && dataSpec.httpMethod == DataSpec.HTTP_METHOD_GET) {
                bypass = false;
            } else {
                bypass = true;
            }
        } else {
            bypass = true;
        }

        this.bypassCache = bypass;
        boolean hasProbe;
        // Even when the cache is bypassed, for example at zero capacity, a GET of the resolver's
        // URL whose last probe carried a key is still probed, so the stream gets a key, chunking
        // and length clamping.
        if (Equality.areEqual(dataSpec.uri.toString(), this.resolver.url) && dataSpec.httpMethod == DataSpec.HTTP_METHOD_GET) {
            VideoProbeResult currentProbe = this.resolver.probe;
            String probeUrl;
            if (currentProbe != null) {
                probeUrl = currentProbe.cacheKey;
            } else {
                probeUrl = null;
            }

            if (probeUrl != null) {
                hasProbe = true;
            } else {
                hasProbe = false;
            }
        } else {
            hasProbe = false;
        }

        if (!this.bypassCache || hasProbe) {
            VideoProbeResult probe;
            try {
                // A failed probe leaves the stream keyless and bypassed, so it is read as one
                // plain upstream request; the failure is counted as prepare_bypass.
                probe = this.resolver.resolve(this.cacheStore, this.upstreamFactory, null);
            } catch (IOException e) {
                if (this.statusListener != null) {
                    this.statusListener.checkInterrupted();
                }

                this.bypassCache = true;
                this.cacheStore.metrics().increment(1L, "prepare_bypass");
                probe = null;
            }

            if (probe != null) {
                key = probe.cacheKey;
            }

            this.cacheKey = key;
            boolean bypassAfterProbe;
            // A key may be set while bypassCache stays true (the hasProbe path); the stream is
            // then chunked and retried, but prepareSource reserves no cache span.
            if (this.bypassCache || key == null) {
                bypassAfterProbe = true;
            } else {
                bypassAfterProbe = false;
            }

            this.bypassCache = bypassAfterProbe;
            if (key != null && probe != null) {
                long videoLength = probe.contentLength;
                // A start past the probed length is reported as an error.
                if (this.position > videoLength) {
                    PluginDispatcher.throwIOExceptionUnchecked("Position exceeds video size");
                    return 0L;
                }

                // Example: probed length 10,000,000, position 4,000,000: an unbounded request (-1)
                // becomes 6,000,000, and a request for 8,000,000 is clamped to 6,000,000.
                long remaining = this.bytesRemaining;
                if (remaining == -1L) {
                    remaining = videoLength - this.position;
                } else {
                    remaining = Math.min(remaining, videoLength - this.position);
                }

                this.bytesRemaining = remaining;
            }
        }

        // A zero-length request opens nothing and returns 0; read then returns -1 straight away.
        if (this.bytesRemaining != 0L) {
            this.prepareSource();
        }

        return this.bytesRemaining;
    }

    /**
     * Each line is tagged with the stream id and kernel and goes both to the platform log and to
     * the playback log (PlaybackLogStore).
     */
    public final void logEvent(String message, boolean warn) {
        // The kernel names the cache-settings entry this stream belongs to and is included in
        // every line.
        String kernel = this.cacheStore.kernel;
        String line = HashUtil.appendAndBuild(new StringBuilder("stream[").append(this.streamId).append("] kernel=").append(kernel), " ", message);
        if (warn) {
            Log.w("VideoCache", line);
        } else {
            Log.i("VideoCache", line);
        }
        PlaybackLogStore.INSTANCE.append(warn ? "WARN" : "INFO", "cache", line, null);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.statusListener != null) {
            this.statusListener.checkInterrupted();
        }

        // A zero-length read returns 0 even at the end of the stream; end of input is -1 once
        // bytesRemaining reaches 0.
        if (length == 0) {
            return 0;
        } else if (this.bytesRemaining == 0L) {
            return -1;
        } else {
            if (this.cacheKey != null) {
                this.resolver.resolve();
            }

            // A chunk read through the cache is dropped and reopened at the same position if the
            // kernel's capacity has dropped to zero or its span was deactivated; the new chunk may
            // get a fresh span or none.
            if (this.currentSimpleCache != null) {
                CacheContext context = this.cacheStore;
                if (((CacheIndexEntry) MapLookup.getValue(context.kernel, context.manager.cacheSettings)).capacityMb != 0) {
                    CacheSpanRequest span = this.cacheSpan;
                    if (span != null && !span.active) {
                        this.releaseUpstream();
                        this.prepareSource();
                    }
                } else {
                    this.releaseUpstream();
                    this.prepareSource();
                }
            }

            // A limit of 0 means no chunk is open (open resets it, and read sets it there after a
            // chunk ends), so the next chunk starts here.
            if (this.readLimit == 0L) {
                this.releaseUpstream();
                this.prepareSource();
            }

            long limit = this.readLimit;
            int toRead;
            if (limit < 0L) {
                toRead = length;
            } else {
                // Example: a read of 8,192 bytes with 3,000 left in the chunk asks the source for
                // 3,000, so one read never crosses into the next chunk.
                toRead = (int) Math.min((long) length, limit);
            }

            int bytesRead;
            try {
                DataSource source = this.upstream;
                if (source == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                bytesRead = source.read(buffer, offset, toRead);
                if (this.statusListener != null) {
                    this.statusListener.checkInterrupted();
                }

                if (this.cacheKey != null) {
                    this.resolver.resolve();
                }

                // On a keyed stream whose remaining length is known, an early end is turned into
                // an EOFException so it goes through the retry path instead of silently ending the
                // video short.
                if (bytesRead == -1 && this.cacheKey != null && this.bytesRemaining > 0L) {
                    throw new EOFException("Unexpected end of video response");
                }

                if (bytesRead == 0) {
                    throw new IOException("Video source made no progress");
                }
            } catch (IOException e) {
                boolean hasSimpleCache;
                if (this.currentSimpleCache != null) {
                    hasSimpleCache = true;
                } else {
                    hasSimpleCache = false;
                }

                this.handleError(e, hasSimpleCache);
                this.prepareSource();
                return this.read(buffer, offset, length);
            }

            // Reached on plain streams and keyed streams with no known remaining length; setting
            // bytesRemaining to 0 makes all later reads return -1.
            if (bytesRead == -1) {
                this.bytesRemaining = 0L;
                return bytesRead;
            } else if (bytesRead > 0) {
                this.position += (long) bytesRead;
                // Example: retries began at byte 1,000,000; once position reaches 1,065,536 the
                // count and window reset, so a later failure starts again at attempt 1 with a
                // fresh 60-second window.
                if (this.retryCount > 0 && this.position - this.retryResumePosition >= 65536L) {
                    this.retryCount = 0;
                    this.retryStartMillis = 0L;
                }

                long remaining = this.bytesRemaining;
                // -1 (unknown) is left unchanged.
                if (remaining >= 0L) {
                    remaining -= (long) bytesRead;
                    this.bytesRemaining = remaining;
                }

                long remainingLimit = this.readLimit;
                if (remainingLimit >= 0L) {
                    remainingLimit -= (long) bytesRead;
                    this.readLimit = remainingLimit;
                }

                // A negative limit or an unknown remaining length never reaches 0 here. When
                // either does, the chunk is released at once, freeing its span. Clearing
                // budgetBypass lets the next chunk try writing to the cache again.
                if (remainingLimit == 0L || remaining == 0L) {
                    this.releaseUpstream();
                    this.budgetBypass = false;
                }

                return bytesRead;
            } else {
                // Any negative count other than -1 is rejected.
                PluginDispatcher.throwIOExceptionUnchecked("Video source made no progress");
                return 0;
            }
        }
    }

    @Override
    public final Uri getUri() {
        // The open source's URI wins, since it may differ from the requested one; without a source
        // it falls back to the DataSpec, and it is null before open and after close.
        DataSource source = this.upstream;
        Uri result = null;
        Uri upstreamUri = null;
        if (source != null) {
            upstreamUri = source.getUri();
        }

        if (upstreamUri != null) {
            result = upstreamUri;
        } else {
            DataSpec spec = this.dataSpec;
            if (spec != null) {
                result = spec.uri;
            }

            if (result == null) {
                return null;
            }
        }

        return result;
    }

    @Override
    public final Map getResponseHeaders() {
        // Headers of the most recently opened chunk; open resets them to empty.
        return this.responseHeaders;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // A listener added while a chunk is open is attached only from the next chunk onward.
        this.transferListeners.add(transferListener);
    }

    @Override
    public final void close() {
        CacheContext context = this.cacheStore;
        boolean release = this.releaseOnClose;
        CacheStatusListener listener = this.statusListener;

        // The cleanup in finally runs even if releasing the chunk throws.
        try {
            this.releaseUpstream();
        } finally {
            CachingDataSource writer = this.cacheWriter;
            if (writer != null) {
                writer.closeUpstream();
            }

            this.cacheWriter = null;
            // Cleared so the next open checks the cached length against a fresh probe again.
            this.activeSimpleCache = null;
            if (listener != null) {
                listener.finish();
            }

            this.dataSpec = null;
            // The key is read before it is cleared, so onStreamClosed fires only for streams that
            // actually got a key.
            String key = this.cacheKey;
            this.cacheKey = null;
            if (key != null && release) {
                context.onStreamClosed();
            }

        }

    }

    /**
     * Opens exactly one chunk at position, reserving cache capacity for it when possible, and sets
     * readLimit; it also recurses after a failed open or a failed metadata write.
     */
    public final void prepareSource() throws IOException {
        if (this.statusListener != null) {
            this.statusListener.checkInterrupted();
        }

        if (this.cacheKey != null) {
            this.resolver.resolve();
        }

        DataSpec spec = this.dataSpec;
        if (spec != null) {
            long remaining = this.bytesRemaining;
            long chunkLength;
            // Example: 500,000 bytes left gives a 500,000-byte chunk; with -1 or more than 2 MiB
            // left, the chunk is 2,097,152 bytes.
            if (remaining != -1L) {
                chunkLength = Math.min(remaining, 2097152L);
            } else {
                chunkLength = 2097152L;
            }

            String key = this.cacheKey;
            CacheSpanRequest span = null;
            if (!this.bypassCache && key != null) {
                CacheContext context = this.cacheStore;
                long start = this.position;
                VideoCacheManager manager = context.manager;
                String kernel = context.kernel;
                if (((CacheIndexEntry) MapLookup.getValue(kernel, manager.cacheSettings)).capacityMb != 0) {
                    // If the database cannot be obtained, no span is made and the chunk is read
                    // uncached, still through the writer.
                    SimpleCache database = null;
                    boolean opened;
                    try {
                        database = manager.getDatabase();
                        opened = true;
                    } catch (Exception e) {
                        opened = false;
                    }

                    if (opened) {
                        synchronized (database) {
                            CacheIndexEntry entry = (CacheIndexEntry) MapLookup.getValue(kernel, manager.cacheSettings);
                            boolean excluded;
                            // A key is excluded when its part before the first ':' (or the whole
                            // key, when there is no ':') is in the entry's key set.
                            synchronized (entry.keys) {
                                excluded = entry.keys.contains(kotlin.text.StringsKt.substringBefore(key, ':', key));
                            }

                            if (entry.capacityMb != 0 && !excluded && !manager.touchedKeys.contains(key)) {
                                CacheSpanRequest request = new CacheSpanRequest(database, kernel, key, start, chunkLength, chunkLength);
                                Map cachedSpans = (Map) manager.spansByKey.get(key);
                                // A key with no known spans is treated as having an empty map.
                                Iterable entries = (cachedSpans == null ? EmptyMapHolder.EMPTY_MAP : cachedSpans).values();

                                // Cached spans of this key that overlap the requested range
                                ArrayList overlapping = new ArrayList();
                                for (Object item : entries) {
                                    // Only spans that share bytes with the requested range matter
                                    // for the accounting.
                                    if (request.overlapBytes(((SpanOwner) item).span) > 0L) {
                                        overlapping.add(item);
                                    }
                                }

                                long overlapBytes = 0L;
                                for (Object item : overlapping) {
                                    overlapBytes += request.overlapBytes(((SpanOwner) item).span);
                                }

                                // Example: a 2,097,152-byte chunk of which 1,048,576 are already
                                // cached needs 1,048,576 new bytes; overlaps that add up to more
                                // than the chunk clamp it to 0.
                                long newBytes = chunkLength - overlapBytes;
                                if (newBytes < 0L) {
                                    newBytes = 0L;
                                }

                                // Overlapping spans not yet counted for this kernel
                                ArrayList foreign = new ArrayList();
                                for (Object item : overlapping) {
                                    if (!((SpanOwner) item).bytesByCache.containsKey(kernel)) {
                                        foreign.add(item);
                                    }
                                }

                                long foreignBytes = 0L;
                                for (Object item : foreign) {
                                    foreignBytes += ((SpanOwner) item).span.length;
                                }

                                // Example: 1,048,576 new bytes plus one unclaimed span of 524,288
                                // gives 1,572,864 bytes that must fit.
                                long neededBytes = newBytes + foreignBytes;
                                // The request is listed as pending with zero bytes while eviction
                                // runs and gets its real byte count only if everything fits.
                                request.bytes = 0L;
                                manager.pendingSpans.add(request);
                                try {
                                    manager.evictUntilFits(database, kernel, neededBytes);
                                    // Capacity is in MiB. Example: capacityMb 512 allows
                                    // 536,870,912 bytes, counting cached, pinned and needed bytes
                                    // together.
                                    if (manager.getCachedBytes(kernel) + manager.getPinnedBytes(kernel) + neededBytes <= entry.capacityMb * 1048576L) {
                                        request.bytes = newBytes;
                                        long now = System.currentTimeMillis();
                                        // Overlapping spans are claimed for this kernel with the
                                        // current wall-clock time; a flush is scheduled for the
                                        // key only when a span was touched.
                                        for (Object item : overlapping) {
                                            ((SpanOwner) item).bytesByCache.put(kernel, now);
                                        }

                                        if (!overlapping.isEmpty()) {
                                            manager.scheduleFlush(key);
                                        }

                                        span = request;
                                    } else {
                                        // If it does not fit, the request is withdrawn and the
                                        // chunk is read without a span.
                                        manager.pendingSpans.remove(request);
                                    }
                                } catch (Exception e) {
                                    // Any failure during eviction or accounting withdraws the
                                    // request the same way.
                                    manager.pendingSpans.remove(request);
                                }
                            }
                        }
                    }
                }
            }

            this.cacheSpan = span;
            SimpleCache handle;
            if (span != null) {
                handle = span.handle;
            } else {
                handle = null;
            }

            this.currentSimpleCache = handle;
            DataSource.Factory factory;
            // Plain streams read straight from the base factory.
            if (key == null) {
                factory = this.upstreamFactory;
            } else {
                CachingDataSource writer = this.cacheWriter;
                if (writer == null) {
                    VideoRedirectResolver redirectResolver = this.resolver;
                    ConfigFlag baseFactory = this.upstreamFactory;
                    DataSourceFactory resolvingFactory = new DataSourceFactory(baseFactory, redirectResolver, null);
                    // Upstream opens ask for the rest of the probed video, so that the response
                    // carries on into the next chunk.
                    ActionFunction2 keyCallback = requested -> {
                        // Returns -1 (unbounded) once the probe is gone or now has a different
                        // key.
                        VideoProbeResult probe = redirectResolver.probe;
                        return probe != null && key.equals(probe.cacheKey) ? probe.contentLength - ((DataSpec) requested).position : -1L;
                    };
                    CacheStatusListener listener = this.statusListener;
                    ActionDispatcher2 dispatcher = new ActionDispatcher2(15, this);
                    // These callbacks only feed metrics: opens, their total open time, and reuses
                    // of an open connection.
                    kotlin.jvm.functions.Function3<Long, Long, Long, kotlin.Unit> streamCallback = (openPosition, openLength, openMs) -> {
                        this.cacheStore.metrics().increment(1L, "upstream_opens");
                        this.cacheStore.metrics().add(openMs, "upstream_open_ms");
                        return kotlin.Unit.INSTANCE;
                    };
                    kotlin.jvm.functions.Function0<kotlin.Unit> streamAction = () -> {
                        this.cacheStore.metrics().increment(1L, "upstream_reuses");
                        return kotlin.Unit.INSTANCE;
                    };
                    writer = new CachingDataSource(resolvingFactory, keyCallback, listener, dispatcher, streamCallback, streamAction);
                    this.cacheWriter = writer;
                }

                CachingDataSource chunkWriter = writer;
                // Each chunk gets the same writer instance, so a connection opened for one chunk
                // can carry on into the next.
                factory = () -> chunkWriter;
            }

            // Runs once per handle. A stored length that differs from the probed one means the
            // video changed: the key is dropped and VideoChangedException is thrown, which
            // handleError treats as a consistency failure. -1 means no length is stored yet.
            if (handle != null && key != null && this.activeSimpleCache != handle) {
                ContentMetadataMutations mutations = new ContentMetadataMutations();
                mutations.remove("exo_redir");
                // Probes again; an IOException from this call leaves prepareSource without retry.
                long videoLength = this.resolver.resolve(this.cacheStore, this.upstreamFactory, null).contentLength;
                long cachedLength = ContentMetadata.getContentLength(handle.getContentMetadata(key));
                if (cachedLength != -1L && cachedLength != videoLength) {
                    this.resolver.changed = true;
                    this.cacheStore.removeKey(key);
                    throw new VideoChangedException();
                }

                mutations.set("exo_len", videoLength);

                try {
                    handle.applyContentMetadataMutations(key, mutations);
                    this.activeSimpleCache = handle;
                } catch (Exception e) {
                    // If the metadata cannot be written, the cache is given up for this request;
                    // with bypassCache set, the recursive call reserves no span and skips this
                    // block.
                    this.releaseUpstream();
                    this.bypassCache = true;
                    this.prepareSource();
                    return;
                }
            }

            if (handle != null) {
                // CacheDataSource serves cached ranges from the handle and fetches the rest
                // through the factory above; without a sink it only reads from the cache.
                CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
                cacheFactory.setCache(handle);
                cacheFactory.setCacheKeyFactory(CacheKeyFactory.DEFAULT);
                cacheFactory.setUpstreamDataSourceFactory(factory);
                CacheSinkFactory sinkFactory;
                // Writes happen only with no earlier write failure, no budget bypass, an active
                // span, the 30-second write pause over, and at least 538,968,064 bytes (514 MiB)
                // usable.
                if (!this.cacheWriteFailed && !this.budgetBypass) {
                    CacheSpanRequest pendingSpan = this.cacheSpan;
                    if (pendingSpan != null) {
                        VideoCacheManager cacheManager = this.cacheStore.manager;
                        boolean writable;
                        synchronized (pendingSpan.handle) {
                            writable = pendingSpan.active && SystemClock.elapsedRealtime() >= cacheManager.lastClearTime && cacheManager.cacheDir.getUsableSpace() >= 538968064L;
                        }

                        if (writable) {
                            CacheSpanRequest writeSpan = this.cacheSpan;
                            if (writeSpan == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }

                            sinkFactory = new CacheSinkFactory(writeSpan, this.cacheStore.manager);
                        } else {
                            sinkFactory = null;
                        }
                    } else {
                        sinkFactory = null;
                    }
                } else {
                    sinkFactory = null;
                }

                cacheFactory.setCacheWriteDataSinkFactory(sinkFactory);
                cacheFactory.setEventListener(new CacheDataSource.EventListener() {
                    @Override
                    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
                        cacheStore.metrics().add(cachedBytesRead, "cached_media_bytes");
                    }

                    @Override
                    public void onCacheIgnored(int reason) {
                    }
                });
                // After a cache read error, CacheDataSource continues that open from upstream
                // instead of failing it.
                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                factory = cacheFactory;
            }

            DataSource source = factory.createDataSource();
            ArrayList listeners = this.transferListeners;
            Iterator listenerIterator = ((Iterable) listeners).iterator();

            while (listenerIterator.hasNext()) {
                source.addTransferListener((TransferListener) listenerIterator.next());
            }

            this.upstream = source;
            DataSpec.Builder builder = spec.buildUpon();
            builder.setPosition(this.position);
            // Setting the key makes CacheKeyFactory.DEFAULT use the probe's key instead of the
            // URI.
            builder.setKey(key);
            long requestLength;
            if (key != null) {
                requestLength = chunkLength;
            } else {
                // Plain streams ask for all the bytes remaining in one request.
                requestLength = this.bytesRemaining;
            }

            builder.setLength(requestLength);
            DataSpec requestSpec = builder.build();

            try {
                DataSource current = this.upstream;
                if (current == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                long openedLength = current.open(requestSpec);
                current = this.upstream;
                if (current == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                Map headers = current.getResponseHeaders();
                this.responseHeaders = headers;
                if (key != null) {
                    // Keyed chunks are capped at the planned chunk length whatever the open
                    // returned; plain streams take the opened length, and -1 there leaves reads
                    // uncapped.
                    this.readLimit = chunkLength;
                } else {
                    this.readLimit = openedLength;
                }

                // Only an uncached open fills in an unknown total length.
                if (this.bytesRemaining == -1L && openedLength >= 0L && handle == null) {
                    this.bytesRemaining = openedLength;
                }
            } catch (IOException e) {
                boolean hasSimpleCache;
                if (handle != null) {
                    hasSimpleCache = true;
                } else {
                    hasSimpleCache = false;
                }

                this.handleError(e, hasSimpleCache);
                this.prepareSource();
            }

        } else {
            // Reached when prepareSource runs before open or after close.
            Checks.fail("Required value was null.");
        }
    }

    /**
     * Returns normally only when the caller should reopen at position and try again, after the
     * upstream and writer have been released and any backoff has passed; every other path rethrows
     * the exception.
     */
    public final void handleError(IOException exception, boolean hasSimpleCache) throws IOException {
        if (this.statusListener != null) {
            this.statusListener.checkInterrupted();
        }

        if (!Thread.currentThread().isInterrupted()) {
            // The cause chain, at most 16 deep.
            ArrayList<Throwable> chain = new ArrayList<>();
            // Causes are followed at most 16 deep, stopping at a cause that points to itself.
            for (Throwable link = exception; link != null && chain.size() < 16; link = link.getCause() == link ? null : link.getCause()) {
                chain.add(link);
            }
            Iterator causes = chain.iterator();

            Throwable next;
            // The classification inside only runs once every cause has been checked; an
            // InterruptedIOException in the chain that is not a SocketTimeoutException ends the
            // loop, and the error is rethrown below without retry.
            do {
                if (!causes.hasNext()) {
                    boolean consistencyFailure = false;
                    Throwable current = exception;

                    // VideoChangedException or VideoRangeException anywhere in the first 16 links
                    // means the cached data cannot be trusted.
                    for (int depth = 0; depth < 16 && current != null; ++depth) {
                        if (current instanceof VideoChangedException) {
                            consistencyFailure = true;
                            break;
                        }

                        Throwable cause = current.getCause();
                        if (cause == null || cause == current) {
                            cause = null;
                        }

                        current = cause;
                    }

                    if (!consistencyFailure) {
                        current = exception;

                        for (int depth = 0; depth < 16 && current != null; ++depth) {
                            if (current instanceof VideoRangeException) {
                                consistencyFailure = true;
                                break;
                            }

                            Throwable cause = current.getCause();
                            if (cause == null || cause == current) {
                                cause = null;
                            }

                            current = cause;
                        }
                    }

                    // The key is dropped and the resolver is marked changed before rethrowing; a
                    // failure while removing the key is ignored so the original error is the one
                    // thrown.
                    if (consistencyFailure) {
                        this.cacheStore.metrics().increment(1L, "consistency_failure");
                        this.resolver.changed = true;
                        String key = this.cacheKey;
                        if (key != null) {
                            try {
                                this.cacheStore.removeKey(key);
                            } catch (Throwable e) {
                                new Result.Failure(e);
                            }
                        }

                        throw exception;
                    }

                    boolean storageError = ErrorClassifier.isStorageError(exception);
                    boolean budgetError = ErrorClassifier.isBudgetError(exception);
                    long delayMs;
                    // Neither a storage nor a budget error: treated as a network error and retried
                    // with backoff.
                    if (!storageError && !budgetError) {
                        HttpDataSource.InvalidResponseCodeException responseError = null;
                        for (Throwable link : chain) {
                            if (link instanceof HttpDataSource.InvalidResponseCodeException) {
                                responseError = (HttpDataSource.InvalidResponseCodeException) link;
                                break;
                            }
                        }

                        // Only retry cached streams on transport errors or retryable HTTP codes
                        if (this.cacheKey == null || responseError != null && !ListFactory.listOf(new Integer[]{408, 429, 500, 502, 503, 504}).contains(responseError.responseCode)) {
                            throw exception;
                        }

                        // The window opens at the first retry and fixes the resume point; retrying
                        // stops once 60 seconds have passed since then, unless read has reset it.
                        long now = SystemClock.elapsedRealtime();
                        long started = this.retryStartMillis;
                        if (started == 0L) {
                            this.retryStartMillis = now;
                            this.retryResumePosition = this.position;
                            started = now;
                        }

                        if (now - started > 60000L) {
                            throw exception;
                        }

                        ++this.retryCount;
                        this.cacheStore.metrics().increment(1L, "network_retry");
                        StringBuilder causeNames = new StringBuilder();
                        // At most the first 8 links are logged, as class names joined by "->".
                        for (Throwable link : chain.subList(0, Math.min(8, chain.size()))) {
                            causeNames.append(causeNames.length() == 0 ? "" : "->").append(link.getClass().getSimpleName());
                        }
                        String causeChain = causeNames.toString();
                        int attempt = this.retryCount;
                        // Backoff: attempt 1 waits 0 ms, 2 waits 1,000, 3 waits 2,000, and 4 or
                        // later waits 4,000.
                        if (attempt == 1) {
                            delayMs = 0L;
                        } else {
                            delayMs = 1000L << Math.min(attempt - 2, 2);
                        }

                        StringBuilder message = new StringBuilder("network retry attempt=");
                        message.append(this.retryCount);
                        message.append(" resumeByte=");
                        message.append(this.position);
                        HashUtil.appendField(message, " remainingBytes=", this.bytesRemaining, " delayMs=");
                        this.logEvent(message.append(delayMs).append(" causes=").append(causeChain).toString(), true);
                    } else {
                        // Storage and budget errors are only recoverable when the failed chunk
                        // went through the cache; otherwise they are rethrown.
                        if (!hasSimpleCache) {
                            throw exception;
                        }

                        if (!budgetError) {
                            boolean dropKey = false;
                            Throwable fileCause = exception;

                            // A FileDataSourceException or CacheException in the chain points at
                            // broken cache data, so the key is dropped and the rest of the stream
                            // bypasses the cache.
                            for (int depth = 0; depth < 16 && fileCause != null; ++depth) {
                                if (fileCause instanceof FileDataSource.FileDataSourceException) {
                                    dropKey = true;
                                    break;
                                }

                                Throwable cause = fileCause.getCause();
                                if (cause == null || cause == fileCause) {
                                    cause = null;
                                }

                                fileCause = cause;
                            }

                            if (!dropKey) {
                                Throwable entryCause = exception;

                                for (int depth = 0; depth < 16 && entryCause != null; ++depth) {
                                    if (entryCause instanceof Cache.CacheException) {
                                        dropKey = true;
                                        break;
                                    }

                                    Throwable cause = entryCause.getCause();
                                    if (cause == null || cause == entryCause) {
                                        cause = null;
                                    }

                                    entryCause = cause;
                                }
                            }

                            if (dropKey) {
                                String key = this.cacheKey;
                                if (key != null) {
                                    try {
                                        this.cacheStore.removeKey(key);
                                    } catch (Throwable e) {
                                        new Result.Failure(e);
                                    }
                                }

                                this.bypassCache = true;
                            } else {
                                if (storageError) {
                                    VideoCacheManager manager = this.cacheStore.manager;
                                    SimpleCache database = manager.database;
                                    if (database != null) {
                                        synchronized (database) {
                                            // Suspend cache writes for 30 seconds after a storage error
                                            manager.lastClearTime = SystemClock.elapsedRealtime() + 30000L;
                                        }
                                    }
                                }

                                // A second cache failure bypasses the cache entirely
                                if (this.cacheWriteFailed) {
                                    this.bypassCache = true;
                                }

                                this.cacheWriteFailed = true;
                            }
                        } else {
                            // A budget error reads the next chunk through the cache without
                            // writing; read clears this when that chunk ends.
                            this.budgetBypass = true;
                        }

                        this.cacheStore.metrics().increment(1L, budgetError ? "budget_bypass" : "cache_error_bypass");
                        // Cache errors are retried at once and do not count toward the network
                        // retry window.
                        delayMs = 0L;
                    }

                    // Both the chunk and the shared writer are closed so that the retry opens a
                    // fresh upstream connection.
                    this.releaseUpstream();
                    CachingDataSource writer = this.cacheWriter;
                    if (writer != null) {
                        writer.closeUpstream();
                    }

                    // The wait runs in slices of at most 100 ms, checking the status listener
                    // before each one, so a stop is noticed within about 100 ms.
                    long deadline = SystemClock.elapsedRealtime() + delayMs;

                    while (true) {
                        if (this.statusListener != null) {
                            this.statusListener.checkInterrupted();
                        }

                        long waitMs = deadline - SystemClock.elapsedRealtime();
                        if (waitMs <= 0L) {
                            return;
                        }

                        try {
                            Thread.sleep(Math.min(waitMs, 100L));
                        } catch (InterruptedException e) {
                            // The interrupt flag is restored before reporting, so callers further
                            // up still see the interruption.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException("Video stream retry interrupted");
                        }
                    }
                }

                next = (Throwable) causes.next();
            } while (!(next instanceof InterruptedIOException) || next instanceof SocketTimeoutException);

        }

        // Reached when the thread was already interrupted or an interruption was found in the
        // cause chain.
        throw exception;
    }
}
