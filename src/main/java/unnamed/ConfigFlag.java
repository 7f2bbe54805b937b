package unnamed;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * The HTTP side of one cached item: an OkHttp client and the item's request headers. Its plain
 * sources reach the network directly, or, made with a context, read local files and content URIs
 * as well; the probe and the cached reads use the client itself.
 */
public final class ConfigFlag implements DataSource.Factory {
    public final OkHttpClient client;
    public final Map headers;
    public final Context context;

    public ConfigFlag(OkHttpClient client, Map headers) {
        this(client, headers, null);
    }

    public ConfigFlag(OkHttpClient client, Map headers, Context context) {
        this.client = client;
        this.headers = headers;
        this.context = context;
    }

    /** ExoKernel's sources of one item: files, content URIs and HTTP, through the proxy ProxySettings holds. */
    public static ConfigFlag create(Context context, Map headers, boolean http2) {
        OkHttpClient client = create(headers, http2, null, null).client.newBuilder().proxy(ProxySettings.proxy).build();
        return new ConfigFlag(client, headers, context.getApplicationContext());
    }

    /**
     * HTTP/2 is offered only when asked for. A cancelled job (the listener may be absent) fails its
     * next request before it is sent, and the interceptor remembers where ranged requests were
     * redirected.
     */
    public static ConfigFlag create(Map headers, boolean http2, CacheStatusListener listener, RangeCacheInterceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .protocols(http2 ? Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1) : Collections.singletonList(Protocol.HTTP_1_1));
        if (listener != null) {
            builder.addInterceptor(chain -> {
                listener.checkInterrupted();
                return chain.proceed(chain.request());
            });
        }
        // ExoKernel's plain sources come without one.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return new ConfigFlag(builder.build(), headers);
    }

    @Override
    public DataSource createDataSource() {
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(this.client);
        if (this.headers != null) {
            factory.setDefaultRequestProperties(this.headers);
        }
        return this.context != null ? new DefaultDataSource(this.context, factory.createDataSource()) : factory.createDataSource();
    }
}
