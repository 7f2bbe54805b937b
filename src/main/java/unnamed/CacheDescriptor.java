package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * What a capycache:// stream is opened from: the resolved source, its size, how to reach it and
 * where to report read failures. A disc image also keeps the probe and its first bytes. Streams
 * open from a descriptor until it is retired.
 */
public final class CacheDescriptor {
    public final Context context;
    public final Map headers;
    public final boolean http2;
    public final VideoRedirectResolver resolver;
    public final long size;
    public final ActionFunction2 onError;
    public final RangeCacheInterceptor interceptor;
    public final boolean discIso;
    public final byte[] precheck;
    public final IsoProbe probe;
    // Set under the descriptor's lock, which open also takes.
    public boolean retired;

    public CacheDescriptor(Context context, Map headers, boolean http2, VideoRedirectResolver resolver, long size,
            ActionFunction2 onError, RangeCacheInterceptor interceptor, boolean discIso, byte[] precheck, IsoProbe probe) {
        this.context = context;
        this.headers = headers;
        this.http2 = http2;
        this.resolver = resolver;
        this.size = size;
        this.onError = onError;
        this.interceptor = interceptor;
        this.discIso = discIso;
        this.precheck = precheck;
        this.probe = probe;
    }
}
