package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One capycache:// stream that mpv opened from a descriptor: its source, read position and
 * cancellation. A disc image reads through the in-memory ISO source, anything else through the
 * video cache.
 */
public final class StreamSession {
    public final CacheDescriptor descriptor;
    public final CacheStatusListener guard;
    // Realtime of the earliest cancel that no read has seen yet, 0 when none is pending.
    public final AtomicLong canceledAtRealtime;
    public final CacheContext stats;
    public final DataSource source;
    public long position;
    public boolean opened;
    public boolean closed;

    public StreamSession(CacheDescriptor descriptor) {
        this.descriptor = descriptor;
        this.guard = new CacheStatusListener();
        this.canceledAtRealtime = new AtomicLong();
        this.stats = CacheContext.create(descriptor.context, "mpv");
        ConfigFlag client = ConfigFlag.create(descriptor.headers, descriptor.http2, this.guard, descriptor.interceptor);
        this.source = descriptor.discIso
                ? new IsoCachingDataSource(this.stats, descriptor.resolver, client, this.guard, descriptor.precheck, descriptor.probe)
                : new VideoCacheDataSource(this.stats, descriptor.resolver, client, this.guard, true);
    }

    /** Opens the source at the current position after a seek, or on the first read. */
    public final void ensureOpen() throws IOException {
        if (!this.opened) {
            // A GET of the resolver's own URL is what VideoCacheDataSource serves from the cache.
            this.source.open(new DataSpec.Builder().setUri(this.descriptor.resolver.url).setPosition(this.position).build());
            this.opened = true;
        }
    }
}
