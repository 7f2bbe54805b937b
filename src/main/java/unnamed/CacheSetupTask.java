/*
 * Background job that prepares a cached video stream and hands its string key to a waiting
 * coroutine. When kind is true it first calls setCapacity on the tracker's manager, catching any
 * Throwable. It then resolves the source. A CacheDescriptor is registered in
 * VideoCacheStreams.descriptors under a fresh key only when the result has a cache key, the status
 * listener is not cancelled and the continuation is still active; that key is then stored in
 * listener and passed to resumeWith. Every other outcome resumes the continuation with null if it
 * is still active.
 */
package unnamed;

import android.content.Context;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlinx.coroutines.CancellableContinuation;

public final class CacheSetupTask implements Runnable {
    public final boolean kind;
    public final String playerData1;
    public final String playerData2;
    public final Map containerData;
    public final Context context;
    public final boolean state;
    public final CacheStatusListener appState;
    public final CacheContext mediaStatsTracker;
    public final CancellableContinuation cancelListener;
    public final ActionFunction2 localizedErrorCallback;
    public final AtomicReference listener;
    public final int tag;

    public CacheSetupTask(boolean kind, String playerData1, String playerData2, Map containerData, Context context, boolean state, CacheStatusListener appState, CacheContext mediaStatsTracker, CancellableContinuation cancelListener, ActionFunction2 localizedErrorCallback, AtomicReference listener, int tag) {
        this.kind = kind;
        this.playerData1 = playerData1;
        this.playerData2 = playerData2;
        this.containerData = containerData;
        this.context = context;
        this.state = state;
        this.appState = appState;
        this.mediaStatsTracker = mediaStatsTracker;
        this.cancelListener = cancelListener;
        this.localizedErrorCallback = localizedErrorCallback;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.kind) {
            VideoCacheStreams streams = VideoCacheStreams.INSTANCE;
            CacheContext cacheContext = this.mediaStatsTracker;
            int tag = this.tag;
            try {
                cacheContext.manager.setCapacity(tag, cacheContext.key, false);
            } catch (Throwable throwable) {
                new Result.Failure(throwable);
            }
        }
        VideoRedirectResolver resolver = new VideoRedirectResolver(this.playerData1, new VideoCacheIdentity(this.playerData2), this.containerData);
        RangeCacheInterceptor observer = new RangeCacheInterceptor();
        // The same observer goes into the config flag here and into the CacheDescriptor below, so
        // both work with one interceptor instance.
        ConfigFlag configFlag = ConfigFlag.create(this.containerData, this.state, this.appState, observer);
        VideoProbeResult resolvedSource = null;
        try {
            // Only Exception is caught, leaving resolvedSource null; an Error from resolve
            // propagates out of run.
            resolvedSource = resolver.resolve(this.mediaStatsTracker, configFlag, null);
        } catch (Exception exception) {}
        // A failed or empty resolution falls back to the bypass path.
        if ((resolvedSource != null ? resolvedSource.cacheKey : null) == null) {
            this.mediaStatsTracker.metrics().record(1L, "prepare_bypass");
        }
        // finish runs on both the success and bypass paths, before the decision to publish.
        this.appState.finish();
        if ((resolvedSource != null ? resolvedSource.cacheKey : null) != null && !this.appState.cancelled && this.cancelListener.isActive()) {
            // A random UUID gives each run its own key, so concurrent tasks don't overwrite each
            // other's entry in the shared descriptor map.
            String instanceKey = "capycache://" + UUID.randomUUID();
            CacheDescriptor proxy = new CacheDescriptor(Objects.requireNonNull(this.context.getApplicationContext()), this.containerData, this.state, resolver, resolvedSource.contentLength, this.localizedErrorCallback, observer, false, null, null);
            VideoCacheStreams.descriptors.put(instanceKey, proxy);
            this.listener.set(instanceKey);
            // The continuation can be cancelled between the check above and here; the descriptor
            // just registered is then retired instead of being left in the map.
            if (this.cancelListener.isActive()) {
                this.cancelListener.resumeWith(instanceKey);
            } else {
                VideoCacheStreams.INSTANCE.retire(instanceKey);
            }
        } else if (this.cancelListener.isActive()) {
            this.cancelListener.resumeWith(null);
        }
    }
}
