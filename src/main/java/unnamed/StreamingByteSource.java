/*
 * Opens one ranged GET through the factory's client and reads its body, counting down the bytes
 * the response promises. open resolves first so the probe's length, ETag and Last-Modified can go
 * into the request and its guard; read and close then work on the response that open kept.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One ranged HTTP read of a probed video. The request asks for If-Match (or If-Unmodified-Since)
 * and is tagged with a VideoCacheResponseGuard, which rejects a wrong range or a changed video;
 * a changed video marks the resolver, so every other stream of it fails too.
 */
public final class StreamingByteSource extends BaseDataSource {
    public final DataSourceFactory factory;
    public Response response;
    public InputStream stream;
    public DataSpec dataSpec;
    public long bytesRemaining;

    public StreamingByteSource(DataSourceFactory factory) {
        // Passing true marks this as a network source for the transfer events it fires.
        super(true);
        this.factory = factory;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        VideoRedirectResolver resolver = this.factory.resolver;
        // resolve runs before the probe is read; with a null probe the request carries no
        // precondition and the guard has no total length.
        resolver.resolve();
        VideoProbeResult probe = resolver.probe;
        long position = dataSpec.position;
        long length = dataSpec.length;
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        Map headers = this.factory.config.headers;
        if (headers != null) {
            for (Map.Entry<String, String> header : ((Map<String, String>) headers).entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // The data spec's headers come after the configured ones, so they win on a shared name;
        // the Range header set next replaces any Range from either.
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // For example position 100 and length 50 ask for bytes=100-149; an unset length reads to
        // the end.
        request.header("Range", "bytes=" + position + "-" + (length != C.LENGTH_UNSET ? String.valueOf(position + length - 1L) : ""));
        String etag = probe != null ? probe.etag : null;
        String lastModified = probe != null ? probe.lastModified : null;
        if (etag != null) {
            request.header("If-Match", etag);
        } else if (lastModified != null) {
            request.header("If-Unmodified-Since", lastModified);
        }
        VideoCacheResponseGuard guard = new VideoCacheResponseGuard(position, length,
                probe != null ? Long.valueOf(probe.contentLength) : null, etag, lastModified, this.factory.onResponse);
        request.tag(VideoCacheResponseGuard.class, guard);
        this.dataSpec = dataSpec;
        // transferInitializing comes before the call, and transferStarted only after the response
        // is validated.
        transferInitializing(dataSpec);
        Response response = this.factory.config.client.newCall(request.build()).execute();
        try {
            guard.validateResponse(response);
        } catch (IOException e) {
            // A rejected response is closed here because it never reaches a caller that could
            // close it.
            response.close();
            if (e instanceof VideoChangedException) {
                resolver.changed = true;
            }
            throw e;
        }
        this.response = response;
        this.stream = response.body().byteStream();
        ByteRange range = ContentRangeParser.parse(response.header("Content-Range"));
        // A Content-Range of bytes 100-149/1000 gives 149 - 100 + 1 = 50. Without a parsable
        // header the requested length is kept; that may be C.LENGTH_UNSET, which means reading to
        // the end of the body.
        this.bytesRemaining = range != null ? range.end - range.start + 1L : length;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0L) {
            return C.RESULT_END_OF_INPUT;
        }
        // With a known remainder, each read is capped at it; the cast cannot overflow because the
        // minimum is never above the int length.
        int read = this.stream.read(buffer, offset, this.bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, this.bytesRemaining));
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (this.bytesRemaining != C.LENGTH_UNSET) {
            this.bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Override
    public Uri getUri() {
        return this.response != null ? Uri.parse(this.response.request().url().toString()) : null;
    }

    @Override
    public void close() {
        Response response = this.response;
        // Only an opened source holds a response, so transferEnded fires once per successful open
        // and a second close does nothing.
        if (response != null) {
            this.response = null;
            this.stream = null;
            response.close();
            transferEnded();
        }
    }
}
