/*
 * Checks an OkHttp response for a cached video byte range against what was requested and what was
 * seen before. validateResponse first passes the response to the optional onResponse hook. Status
 * 412, or a mismatched total length, ETag or Last-Modified, then raises VideoChangedException. Any
 * range, length, encoding or content-type problem raises VideoRangeException. Requests without a
 * Range header are accepted once past the 412 check.
 */
package unnamed;

import com.renvorio.capyplayer.player.cache.VideoChangedException;
import com.renvorio.capyplayer.player.cache.VideoRangeException;

import java.util.Locale;

import kotlin.text.Regex;

import okhttp3.Response;

public final class VideoCacheResponseGuard {
    public static final Regex CONTENT_RANGE_PATTERN = new Regex("bytes ([0-9]+)-([0-9]+)/([0-9]+)");
    public final long position;
    public final long length;
    /**
     * Null means no total is known, so the total in Content-Range is not compared.
     */
    public final Long totalLength;
    public final String etag;
    /**
     * Compared only when etag is null; a known ETag takes precedence over Last-Modified.
     */
    public final String modified;
    public final ActionFunction2 onResponse;

    public VideoCacheResponseGuard(long position, long length, Long totalLength, String etag, String modified, ActionFunction2 actionFunction2) {
        super();
        this.position = position;
        this.length = length;
        this.totalLength = totalLength;
        this.etag = etag;
        this.modified = modified;
        this.onResponse = actionFunction2;
    }

    public final void validateResponse(Response response) throws VideoChangedException, VideoRangeException {
        // getClass() only rejects a null response, by throwing NullPointerException.
        response.getClass();
        ActionFunction2 onResponse = this.onResponse;
        if (onResponse != null) {
            // The hook runs before any check, so it also sees responses that are rejected later.
            onResponse.invoke(response);
        }
        int status = response.code();
        // 412 Precondition Failed is checked before the Range test, so it applies to every
        // request.
        if (status == 412) {
            throw new VideoChangedException();
        }
        // The Range header is read from the request, not the response. Without it, any other
        // status passes and no header is checked.
        if (response.request().header("Range") == null) {
            return;
        }

        // A ranged request must get 206 Partial Content; a 200 carrying the full body is rejected.
        if (status != 206) {
            throw new VideoRangeException();
        }
        ByteRange range = ContentRangeParser.parse(response.header("Content-Range"));
        if (range == null) {
            throw new VideoRangeException();
        }
        long end = range.end;
        long start = range.start;
        long total = range.total;
        Long expectedTotal = this.totalLength;
        if (expectedTotal != null && total != expectedTotal.longValue()) {
            throw new VideoChangedException();
        }
        String expectedEtag = this.etag;
        if (expectedEtag != null && !CertUtil.areEqual(response.header("ETag"), expectedEtag)) {
            throw new VideoChangedException();
        }
        if (expectedEtag == null) {
            String expectedModified = this.modified;
            if (expectedModified != null && !CertUtil.areEqual(response.header("Last-Modified"), expectedModified)) {
                throw new VideoChangedException();
            }
        }
        long expectedLength = this.length;
        long requestedStart = this.position;
        // With a positive length, the end is capped at the resource's last byte. For example,
        // position 100, length 50 and total 1000 give 149, while position 990 with length 50 gives
        // 999. A length of 0 or less means "to the end", giving total - 1.
        long expectedEnd = expectedLength > 0L ? Math.min(expectedLength, total - requestedStart) + requestedStart - 1L : total - 1L;
        // The start must lie inside the resource, so position 1000 with total 1000 fails. Both
        // range ends must match exactly.
        if (requestedStart >= total || start != requestedStart || end != expectedEnd) {
            throw new VideoRangeException();
        }
        String contentLengthValue = response.header("Content-Length");
        if (contentLengthValue != null) {
            Long contentLength = StringParser.parseLong(10, contentLengthValue);
            // When Content-Length is sent, it must equal the inclusive range size; for example,
            // bytes 100-149 require 50. A null parse result is rejected.
            if (contentLength == null || contentLength.longValue() != end - start + 1L) {
                throw new VideoRangeException();
            }
        }
        String contentEncoding = response.header("Content-Encoding");
        // Any encoding other than identity, compared case-insensitively, is rejected; an absent
        // header passes.
        if (contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity")) {
            throw new VideoRangeException();
        }
        String contentType = response.header("Content-Type");
        if (contentType == null) {
            contentType = "";
        }
        String lowerCaseContentType = contentType.toLowerCase(Locale.ROOT);
        // Rejects bodies typed as text, HTML, JSON, HLS playlists (mpegurl) or DASH manifests
        // (dash+xml). Matching runs on the lowercased type, so audio/x-mpegURL is caught, while a
        // missing type becomes empty and passes.
        if (StringParser.startsWith(lowerCaseContentType, "text/", false) || StringSearchUtil.contains(lowerCaseContentType, "html", false) || StringSearchUtil.contains(lowerCaseContentType, "json", false) || StringSearchUtil.contains(lowerCaseContentType, "mpegurl", false) || StringSearchUtil.contains(lowerCaseContentType, "dash+xml", false)) {
            throw new VideoRangeException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCacheResponseGuard)) {
            return false;
        }
        VideoCacheResponseGuard videoCacheResponseGuard = (VideoCacheResponseGuard) obj;
        return this.position == videoCacheResponseGuard.position && this.length == videoCacheResponseGuard.length && CertUtil.areEqual(this.totalLength, videoCacheResponseGuard.totalLength) && CertUtil.areEqual(this.etag, videoCacheResponseGuard.etag) && CertUtil.areEqual(this.modified, videoCacheResponseGuard.modified) && CertUtil.areEqual(this.onResponse, videoCacheResponseGuard.onResponse);
    }

    @Override
    public final int hashCode() {
        int positionHash = Long.hashCode(this.position) * 31;
        int hash = CommonSupport.hashLong(this.length, positionHash, 31);
        Long total = this.totalLength;
        int hash2 = (hash + (total == null ? 0 : total.hashCode())) * 31;
        String etag = this.etag;
        int hash3 = (hash2 + (etag == null ? 0 : etag.hashCode())) * 31;
        String modified = this.modified;
        int hash4 = (hash3 + (modified == null ? 0 : modified.hashCode())) * 31;
        ActionFunction2 actionFunction2 = this.onResponse;
        return hash4 + (actionFunction2 != null ? actionFunction2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.withLong(this.position, "VideoCacheResponseGuard(position=", ", length=");
        builder.append(this.length);
        builder.append(", totalLength=");
        builder.append(this.totalLength);
        HashUtil.appendFields(builder, ", etag=", this.etag, ", modified=", this.modified);
        return builder.append(", onResponse=").append(this.onResponse).append(")").toString();
    }
}
