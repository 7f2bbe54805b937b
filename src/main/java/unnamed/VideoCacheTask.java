/*
 * Prepares a remote resource for cached playback on whatever thread runs it and reports back
 * through a cancellable continuation. It resolves the URL with the headers, requires a positive
 * length and an ETag or Last-Modified value, probes for video, and registers a CacheDescriptor
 * under a fresh uri. The uri goes into resultRef and the caller resumes with an IsoSource; any
 * exception resumes it with a failure instead.
 */
package unnamed;

import android.content.Context;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

public final class VideoCacheTask implements Runnable {
    public final String url;
    public final String cacheName;
    public final Map headers;
    public final String cacheKey;
    public final boolean preload;
    public final CacheStatusListener listener;
    public final Context context;
    public final ActionFunction2 callback;
    public final AtomicReference resultRef;
    public final CancellableContinuation continuation;

    public VideoCacheTask(String url, String cacheName, Map headers, String cacheKey, boolean preload,
            CacheStatusListener listener, Context context, ActionFunction2 callback,
            AtomicReference resultRef, CancellableContinuation continuation) {
        this.url = url;
        this.cacheName = cacheName;
        this.headers = headers;
        this.cacheKey = cacheKey;
        this.preload = preload;
        this.listener = listener;
        this.context = context;
        this.callback = callback;
        this.resultRef = resultRef;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        IsoProbe probe = new IsoProbe(this.url, this.cacheName, this.headers, this.cacheKey != null, this.preload);
        try {
            this.listener.start();
            CacheContext cc = CacheContext.create(this.context, "mpv");
            String uuid = this.cacheKey;
            // Without a cache key a random UUID is used, so each such run gets its own cache
            // identity.
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
            }
            VideoCacheIdentity vc = new VideoCacheIdentity(uuid);
            VideoRedirectResolver resolver = new VideoRedirectResolver(this.url, vc, this.headers);
            RangeCacheInterceptor interceptor = new RangeCacheInterceptor();
            ConfigFlag client = ConfigFlag.create(this.headers, this.preload, this.listener, interceptor);
            VideoProbeResult result = resolver.resolve(cc, client, new CallbackAdapter2(1, probe, IsoProbe.class, "response", "response(Lokhttp3/Response;)V", 0, 16));
            probe.logResource(result);
            StringBuilder sb;
            // A length of 0 or below aborts, with the value in the message.
            if (result.contentLength <= 0) {
                sb = new StringBuilder("ISO total length unavailable from Content-Range (size=");
                sb.append(result.contentLength);
                sb.append("); server must return a valid byte-range response");
                throw new IllegalArgumentException(sb.toString().toString());
            }
            // Either validator suffices; only when both are null is the resource rejected.
            if (result.etag == null && result.lastModified == null) {
                throw new IllegalArgumentException("ISO server must provide ETag or Last-Modified for resource validation");
            }
            Inspection inspection = probe.probe(resolver, client, this.listener);
            // Unconfirmed video marks the descriptor audio-only and passes it the probe's initial
            // bytes; confirmed video drops them.
            boolean isAudioOnly = !inspection.videoConfirmed;
            this.listener.start();
            String uri = "capycache://" + UUID.randomUUID();
            CacheDescriptor desc = new CacheDescriptor(
                this.context.getApplicationContext(), this.headers, this.preload, resolver,
                result.contentLength, this.callback, interceptor, isAudioOnly,
                inspection.videoConfirmed ? null : inspection.initialBytes, probe);
            // Registered before resultRef is set and the caller resumed, so the uri is already
            // resolvable when used.
            VideoCacheStreams.descriptors.put(uri, desc);
            this.resultRef.set(uri);
            probe.logPrepared(isAudioOnly);
            boolean isSuspended = this.continuation.isActive();
            // A caller cancelled meanwhile gets nothing, and the uri is retired so no descriptor
            // is left registered without a user.
            if (isSuspended) {
                this.continuation.resumeWith(new IsoSource(uri, isAudioOnly));
            } else {
                VideoCacheStreams.INSTANCE.retire(uri);
            }
        } catch (Exception e) {
            probe.logFailure(e, this.listener.cancelled);
            boolean isSuspended2 = this.continuation.isActive();
            // A failure is delivered only while the continuation is still active.
            if (isSuspended2) {
                this.continuation.resumeWith(new Result.Failure(e));
            }
        } finally {
            // Runs on success and failure alike.
            this.listener.finish();
        }
    }
}
