package unnamed;

/**
 * What a probe of a video URL found: its total length from Content-Range, its validators, and the
 * cache key, which is null when the resource can't be cached.
 */
public final class VideoProbeResult {
    public final String cacheKey;
    public final long contentLength;
    public final String etag;
    public final String lastModified;

    public VideoProbeResult(String cacheKey, long contentLength, String etag, String lastModified) {
        this.cacheKey = cacheKey;
        this.contentLength = contentLength;
        this.etag = etag;
        this.lastModified = lastModified;
    }
}
