package unnamed;

import androidx.media3.datasource.DataSource;

/**
 * Makes the sources that read one probed video over HTTP. Every request carries the probe's
 * validators and is checked against them, so a video that changed on the server fails instead of
 * mixing old and new bytes.
 */
public final class DataSourceFactory implements DataSource.Factory {
    public final ConfigFlag config;
    public final VideoRedirectResolver resolver;
    // Sees every response before it is checked; may be null.
    public final ActionFunction2 onResponse;

    public DataSourceFactory(ConfigFlag config, VideoRedirectResolver resolver, ActionFunction2 onResponse) {
        this.config = config;
        this.resolver = resolver;
        this.onResponse = onResponse;
    }

    @Override
    public DataSource createDataSource() {
        return new StreamingByteSource(this);
    }
}
