package unnamed;

import androidx.media3.datasource.DataSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The data sources of one ExoKernel playlist item: read through the video cache when the item has
 * a cache spec, straight from the network otherwise.
 */
public final class SourceFactoryBundle implements DataSource.Factory {
    public final CachedSourceSpec spec;
    // One resolver for the item, as mpv's descriptor keeps one: its probe serves every stream, and a
    // change that one stream finds fails the others.
    public final VideoRedirectResolver resolver;
    public final ConfigFlag httpSources;
    public final ExoKernel kernel;
    public final AtomicBoolean released;
    public final PlaylistItem item;

    public SourceFactoryBundle(CachedSourceSpec spec, ConfigFlag httpSources, ExoKernel kernel, AtomicBoolean released, PlaylistItem item) {
        this.spec = spec;
        this.resolver = spec != null ? new VideoRedirectResolver(spec.url, spec.identity, spec.headers) : null;
        this.httpSources = httpSources;
        this.kernel = kernel;
        this.released = released;
        this.item = item;
    }

    @Override
    public DataSource createDataSource() {
        CachedSourceSpec spec = this.spec;
        if (spec == null) {
            return this.httpSources.createDataSource();
        }
        // The kernel holds the item's cache identity itself (setCacheKey), so closing a stream
        // doesn't release it.
        return new VideoCacheDataSource(this.kernel.cacheTracker(), this.resolver, this.httpSources, null, false);
    }
}
