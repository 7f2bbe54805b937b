package unnamed;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.SimpleCache;

/**
 * A chunk [position, position + length) of ownerKey that kind `key` is about to write to the
 * cache. While active, its bytes not yet on disk count against the kind's capacity, and spans it
 * overlaps are not evicted.
 */
public final class CacheSpanRequest {
    public final SimpleCache handle;
    public final String key;
    public final String ownerKey;
    public final long position;
    public final long length;
    /** Bytes of the chunk still to be written. */
    public long bytes;
    public boolean active = true;

    public CacheSpanRequest(SimpleCache handle, String key, String ownerKey, long position, long length, long bytes) {
        this.handle = handle;
        this.key = key;
        this.ownerKey = ownerKey;
        this.position = position;
        this.length = length;
        this.bytes = bytes;
    }

    /** Bytes that the span shares with this chunk; 0 for a span of another cache key. */
    public final long overlapBytes(CacheSpan span) {
        if (!ownerKey.equals(span.key)) {
            return 0L;
        }
        long end = span.length == -1L ? Long.MAX_VALUE : span.position + span.length;
        return Math.max(0L, Math.min(position + length, end) - Math.max(position, span.position));
    }
}
