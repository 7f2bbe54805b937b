package unnamed;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Probes one video URL for its total length and validators and keeps the result for every stream
 * of the item. Once a stream finds that the video changed on the server, every later check fails,
 * so playback is reopened instead of mixing old and new bytes.
 */
public final class VideoRedirectResolver {
    public final String url;
    public final VideoCacheIdentity identity;
    public final Map headers;
    public volatile VideoProbeResult probe;
    public volatile boolean changed;

    public VideoRedirectResolver(String url, VideoCacheIdentity identity, Map headers) {
        this.url = url;
        this.identity = identity;
        this.headers = headers;
    }

    /** Fails once the video is known to have changed. */
    public final void resolve() throws VideoChangedException {
        if (this.changed) {
            throw new VideoChangedException();
        }
    }

    /**
     * Asks for the first byte, whose Content-Range carries the total length; redirects are
     * followed. The first result is kept and returned from then on. Without a length or a
     * validator (a strong ETag or Last-Modified) a changed video could not be told apart, so the
     * result has no cache key. Keys start with the identity's scope, which the cache matches them
     * by. The probe needs only the network; the cache context is part of the callers' form.
     */
    public final synchronized VideoProbeResult resolve(CacheContext context, ConfigFlag config, ActionFunction2 onResponse) throws IOException {
        resolve();
        VideoProbeResult result = this.probe;
        if (result != null) {
            return result;
        }
        Request.Builder request = new Request.Builder().url(this.url).header("Range", "bytes=0-0");
        if (this.headers != null) {
            for (Map.Entry<String, String> header : ((Map<String, String>) this.headers).entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = config.client.newCall(request.build()).execute()) {
            if (onResponse != null) {
                onResponse.invoke(response);
            }
            ByteRange range = response.code() == 206 ? ContentRangeParser.parse(response.header("Content-Range")) : null;
            long length = range != null ? range.total : -1L;
            String etag = response.header("ETag");
            // A weak ETag does not promise the same bytes, so it can't validate a range.
            if (etag != null && etag.startsWith("W/")) {
                etag = null;
            }
            String lastModified = response.header("Last-Modified");
            String key = length > 0L && (etag != null || lastModified != null)
                    ? this.identity.scope + ":" + length + ":" + (etag != null ? etag : lastModified)
                    : null;
            result = new VideoProbeResult(key, length, etag, lastModified);
        }
        this.probe = result;
        return result;
    }
}
