package unnamed;

import androidx.media3.datasource.DataSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The data sources of one ExoKernel playlist item: read through the video cache when the item has
 * a cache spec, straight from the network otherwise.
 */
public final class SourceFactoryBundle implements DataSource.Factory {
    public final CachedSourceSpec spec;
    public final ConfigFlag httpSources;
    public final ExoKernel kernel;
    public final AtomicBoolean released;
    public final PlaylistItem item;

    public SourceFactoryBundle(CachedSourceSpec spec, ConfigFlag httpSources, ExoKernel kernel, AtomicBoolean released, PlaylistItem item) {
        this.spec = spec;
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
        return new VideoCacheDataSource(this.kernel.cacheTracker(), new VideoRedirectResolver(spec.url, spec.identity, spec.headers),
                this.httpSources, null, false);
    }
}
