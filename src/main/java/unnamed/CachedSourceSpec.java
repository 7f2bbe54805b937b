package unnamed;

import java.util.Map;

/** What the video cache needs to serve one playlist item: its URL, its cache identity and headers. */
public final class CachedSourceSpec {
    public final String url;
    public final VideoCacheIdentity identity;
    public final Map<String, String> headers;

    public CachedSourceSpec(String url, VideoCacheIdentity identity, Map<String, String> headers) {
        this.url = url;
        this.identity = identity;
        this.headers = headers;
    }
}
