package unnamed;

import android.content.Context;

import com.renvorio.capyplayer.player.cache.VideoCacheStreams;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

public final class CacheSetupTask implements Runnable {
    public final boolean kind;
    public final String playerData1;
    public final String playerData2;
    public final Map containerData;
    public final Context context;
    public final boolean state;
    public final CacheStatusListener appState;
    public final CacheContext mediaStatsTracker;
    public final PendingContinuation cancelListener;
    public final ActionFunction2 localizedErrorCallback;
    public final AtomicReference listener;
    public final int tag;

    public CacheSetupTask(boolean kind, String playerData1, String playerData2, Map containerData, Context context, boolean state, CacheStatusListener appState, CacheContext mediaStatsTracker, PendingContinuation cancelListener, ActionFunction2 localizedErrorCallback, AtomicReference listener, int tag) {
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
                cacheContext.store.mark(tag, cacheContext.key, false);
            } catch (Throwable throwable) {
                new Result.Failure(throwable);
            }
        }
        CacheSourceResolver resolver = new CacheSourceResolver(this.playerData1, new VideoCacheIdentity(this.playerData2), this.containerData);
        ConfigObserver observer = new ConfigObserver();
        boolean enabled = DataSourceFactory.enabled;
        ConfigFlag configFlag = DataSourceFactory.create(this.context, this.containerData, this.state, this.appState, observer, 16);
        ResolvedSource resolvedSource = null;
        try {
            resolvedSource = resolver.resolve(this.mediaStatsTracker, configFlag, null);
        } catch (Exception exception) {}
        // A failed or empty resolution falls back to the bypass path.
        if ((resolvedSource != null ? resolvedSource.resolved : null) == null) {
            this.mediaStatsTracker.metrics().record(1L, "prepare_bypass");
        }
        this.appState.complete();
        if ((resolvedSource != null ? resolvedSource.resolved : null) != null && !this.appState.cancelled && this.cancelListener.state() instanceof IncompleteState) {
            String instanceKey = "capycache://" + UUID.randomUUID();
            StreamDescriptor proxy = new StreamDescriptor(Objects.requireNonNull(this.context.getApplicationContext()), this.containerData, this.state, resolver, resolvedSource.meta, this.localizedErrorCallback, observer, false, null, null);
            VideoCacheStreams.descriptors.put(instanceKey, proxy);
            this.listener.set(instanceKey);
            if (this.cancelListener.state() instanceof IncompleteState) {
                this.cancelListener.resumeWith(instanceKey);
            } else {
                VideoCacheStreams.INSTANCE.retire(instanceKey);
            }
        } else if (this.cancelListener.state() instanceof IncompleteState) {
            this.cancelListener.resumeWith(null);
        }
    }
}
