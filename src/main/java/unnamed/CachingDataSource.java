/*
 * Wraps an upstream DataSource that a factory creates on demand, and keeps its response open
 * across open calls. A request that continues where the last one stopped reads from the same
 * response instead of opening a new one. open either reuses the upstream or replaces it, asking
 * upstream for a length widened by lengthResolver. read forwards to the upstream and counts the
 * caller's remaining bytes and the upstream's remaining bytes separately. close ends only the
 * caller's request, and the upstream is released only once it has been read to its end. An
 * optional CacheStatusListener is polled for interruption around each open and read.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSourceException;

import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CachingDataSource implements DataSource {
    public final DataSourceFactory sourceFactory;
    public final ActionFunction2 lengthResolver;
    public final CacheStatusListener throttle;
    public final ActionFunction2 byteCounter;
    public final Function3<Long, Long, Long, Unit> openStats;
    public final Function0<Unit> reuseStats;
    /**
     * Kept so that open can give each new upstream every listener; the set drops duplicates and
     * keeps insertion order.
     */
    public final LinkedHashSet transferListeners;
    public DataSource upstream;
    /**
     * Absolute position of the next byte from the open upstream, compared with a new request's
     * position to decide reuse.
     */
    public long position;
    /**
     * elapsedRealtime of the last successful open or read; once more than 30000 ms have passed,
     * reuse is blocked and reads fail.
     */
    public long lastActivityTime;
    public DataSpec openedSpec;
    /**
     * Bytes left in the upstream response: -1 when unknown, and 0 once it has been read to its
     * end, which is what lets close release it.
     */
    public long upstreamRemaining;
    public long bytesRemaining;

    public CachingDataSource(DataSourceFactory sourceFactory, ActionFunction2 lengthResolver, CacheStatusListener throttle,
            ActionFunction2 byteCounter, Function3<Long, Long, Long, Unit> openStats, Function0<Unit> reuseStats) {
        this.sourceFactory = sourceFactory;
        this.lengthResolver = lengthResolver;
        this.throttle = throttle;
        this.byteCounter = byteCounter;
        this.openStats = openStats;
        this.reuseStats = reuseStats;
        this.transferListeners = new LinkedHashSet<>();
        this.upstreamRemaining = -1L;
    }

    @Override
    public final Uri getUri() {
        DataSource source = this.upstream;
        if (source != null) {
            return source.getUri();
        }
        return null;
    }

    /**
     * State is cleared before the upstream is closed, so it is reset even if close throws; a
     * non-IO exception is rethrown, and throttle.finish runs in every case.
     */
    public final void closeUpstream() {
        DataSource source = this.upstream;
        this.upstream = null;
        this.openedSpec = null;
        this.bytesRemaining = 0L;
        this.upstreamRemaining = -1L;
        CacheStatusListener throttle = this.throttle;
        try {
            if (source != null) {
                try {
                    source.close();
                } catch (Exception e) {
                    // An IOException while closing is ignored
                    if (!(e instanceof IOException)) {
                        throw sneakyThrow(e);
                    }
                }
            }
        } finally {
            if (throttle != null) {
                throttle.finish();
            }
        }
    }

    @Override
    public final void close() {
        this.bytesRemaining = 0L;
        // Otherwise the upstream stays open so a later open can reuse it.
        if (this.upstreamRemaining == 0L) {
            closeUpstream();
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        dataSpec.getClass();
        long position = dataSpec.position;
        long length = dataSpec.length;
        CacheStatusListener throttle = this.throttle;
        if (throttle != null) {
            throttle.checkInterrupted();
        }
        DataSpec previous = this.openedSpec;
        long remaining;
        // The open upstream response is reused when it continues exactly where this request starts
        if (this.upstream != null && (remaining = this.upstreamRemaining) != 0L
                && (remaining == -1L || length != -1L && remaining >= length) && this.position == position
                && previous != null && SystemClock.elapsedRealtime() - this.lastActivityTime <= 30000L
                && Equality.areEqual(previous.uri, dataSpec.uri) && Equality.areEqual(previous.key, dataSpec.key)
                && previous.uriPositionOffset == dataSpec.uriPositionOffset && previous.httpMethod == 1
                && dataSpec.httpMethod == 1 && Arrays.equals(previous.httpBody, dataSpec.httpBody)
                && Equality.areEqual(previous.httpRequestHeaders, dataSpec.httpRequestHeaders)
                && previous.flags == dataSpec.flags) {
            this.reuseStats.invoke();
        } else {
            closeUpstream();
            if (throttle != null) {
                throttle.checkInterrupted();
            }
            long resolvedLength = ((Number) this.lengthResolver.invoke(dataSpec)).longValue();
            DataSpec.Builder builder = dataSpec.buildUpon();
            // An unbounded request stays unbounded; otherwise upstream is asked for the larger of
            // the requested and resolved lengths, or -1 when the resolver gives -1. For example,
            // length 500 with resolved 2000 opens upstream for 2000, leaving 1500 bytes that a
            // following request can reuse.
            builder.setLength(length == -1L ? -1L : resolvedLength != -1L ? Math.max(length, resolvedLength) : resolvedLength);
            DataSpec upstreamSpec = builder.build();
            DataSource source = this.sourceFactory.createDataSource();
            // Stored before open so that a failing open is still closed through closeUpstream.
            this.upstream = source;
            Iterator it = this.transferListeners.iterator();
            while (it.hasNext()) {
                source.addTransferListener((TransferListener) it.next());
            }
            long openStart = SystemClock.elapsedRealtime();
            try {
                this.upstreamRemaining = source.open(upstreamSpec);
                // The caller's spec, not the widened one, is kept for the next reuse comparison.
                this.openedSpec = dataSpec;
                this.position = position;
                this.lastActivityTime = SystemClock.elapsedRealtime();
                this.openStats.invoke(upstreamSpec.position, upstreamSpec.length,
                        SystemClock.elapsedRealtime() - openStart);
            } catch (Exception e) {
                closeUpstream();
                throw e;
            }
        }
        // With no requested length the caller gets the upstream's remaining count, which can
        // itself be -1; this applies on the reuse path too.
        if (length == -1L) {
            length = this.upstreamRemaining;
        }
        this.bytesRemaining = length;
        return length;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        // Only a newly added listener is passed to the current upstream; later upstreams receive
        // all of them in open.
        if (this.transferListeners.add(listener)) {
            DataSource source = this.upstream;
            if (source != null) {
                source.addTransferListener(listener);
            }
        }
    }

    @Override
    public final Map getResponseHeaders() {
        DataSource source = this.upstream;
        Map headers = source != null ? source.getResponseHeaders() : null;
        return headers == null ? EmptyMapHolder.EMPTY_MAP : headers;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            buffer.getClass();
            CacheStatusListener throttle = this.throttle;
            if (throttle != null) {
                throttle.checkInterrupted();
            }
            if (length == 0) {
                return 0;
            }
            if (this.bytesRemaining == 0L) {
                return -1;
            }
            if (SystemClock.elapsedRealtime() - this.lastActivityTime > 30000L) {
                throw new ExpiredResponseException("Idle video response expired");
            }
            long remaining = this.bytesRemaining;
            if (remaining >= 0L) {
                // With bytesRemaining at -1 the requested length passes unchanged; the cast cannot
                // overflow because the minimum never exceeds length.
                length = (int) Math.min(length, remaining);
            }
            DataSource source = this.upstream;
            if (source == null) {
                Checks.illegalState("Required value was null.");
                return 0;
            }
            int read = source.read(buffer, offset, length);
            if (throttle != null) {
                throttle.checkInterrupted();
            }
            // Reaching the end before the caller's bytes are done is an error; otherwise both
            // counters drop to 0, so close will release the upstream.
            if (read == -1) {
                if (this.bytesRemaining > 0L) {
                    throw new EOFException("Unexpected end of video response");
                }
                this.upstreamRemaining = 0L;
                this.bytesRemaining = 0L;
                return read;
            }
            if (read <= 0) {
                throw new EOFException("Video response made no progress");
            }
            this.byteCounter.invoke(read);
            this.lastActivityTime = SystemClock.elapsedRealtime();
            this.position += read;
            long upstreamLeft = this.upstreamRemaining;
            if (upstreamLeft >= 0L) {
                this.upstreamRemaining = upstreamLeft - read;
            }
            long left = this.bytesRemaining;
            if (left >= 0L) {
                this.bytesRemaining = left - read;
            }
            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
