package unnamed;

import androidx.media3.datasource.cache.CacheSpan;

import java.util.HashMap;

/**
 * One span of the shared video cache and the kinds ("exo", "mpv") that claim it, each with the
 * time it last claimed the span. A span with no claim may be evicted.
 */
public final class SpanOwner {
    public final CacheSpan span;
    public final HashMap<String, Long> bytesByCache = new HashMap<>();

    public SpanOwner(CacheSpan span) {
        this.span = span;
    }
}
