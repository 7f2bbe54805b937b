/*
 * Packs many small deferred jobs into one Runnable: code picks the branch in run, and first and
 * second are its two arguments, cast to whatever types that branch expects. The jobs cover error
 * callbacks, integrity status delivery, audio routing and decoder events, provider and state
 * updates, queue refreshes, crash metadata and file save results. Some branches post further
 * SwitchTask instances, so code 2 leads to code 3 on the main handler and code 9 to code 10 on the
 * listener's handler. Codes 19, 21 and 25 delegate to private helpers.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.LongSparseArray;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.google.firebase.inject.Provider;

import io.github.dradavo.ass.AssRender;
import io.github.dradavo.ass.media.AssHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchTask implements Runnable {
    public final int code;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types the chosen branch casts them to, or run fails with a
     * ClassCastException.
     */
    public SwitchTask(final Object first, final Object second, final int code) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes code 8; the reuse evaluation is accepted but not stored.
     */
    public SwitchTask(final ListenerDispatcher replyChannel, final Format chunkInfo, final DecoderReuseEvaluation evaluation) {
        this.code = 8;
        this.first = replyChannel;
        this.second = chunkInfo;
    }

    /**
     * Code 19: does nothing while the engine is running; otherwise it installs the new measure
     * helper and, under the coordinator lock, resets layout, measure and render state, copying the
     * generation onto a distinct lastClock so the two agree.
     */
    private final void applySettings() {
        final DanmakuEngine engine = (DanmakuEngine) this.first;
        final GridMeasureHelper grid = (GridMeasureHelper) this.second;
        if (engine.running) {
            return;
        }
        final RendererConfig rendererConfig = (RendererConfig) engine.context.systems.getSystem(RendererConfig.class);
        if (rendererConfig != null) {
            rendererConfig.measureHelper = grid;
        }
        final TimingCoordinator coordinator = (TimingCoordinator) engine.context.systems.getSystem(TimingCoordinator.class);
        if (coordinator != null) {
            synchronized (coordinator) {
                final DanmakuConfig frameClock = coordinator.config.clock;
                frameClock.resetLayout();
                frameClock.resetMeasure();
                frameClock.resetRender();
                final DanmakuConfig previous = coordinator.lastClock;
                if (previous != null && previous != frameClock) {
                    previous.generation = frameClock.generation;
                }
            }
        }
    }

    /**
     * Code 21: under the manager lock and only while it is open, moves the entry from pending to
     * active and drops its binding when its holder, owner or bound state is missing. The entry is
     * dispatched first, then each entry that was active before it, taken from a snapshot made
     * before the add.
     */
    private final void refreshQueue() {
        final QueueManager queueManager = (QueueManager) this.first;
        final QueuedEntry entry = (QueuedEntry) this.second;
        synchronized (queueManager) {
            if (queueManager.closed) {
                return;
            }
            final HashSet<QueuedEntry> set = new HashSet<>(queueManager.active);
            queueManager.pending.remove(entry);
            queueManager.active.add(entry);
            final PendingHolder holder = entry.holder;
            StateOwner owner;
            if (holder == null || (owner = holder.owner) == null || !((Bindable) owner.state).isBound()) {
                final PendingHolder current = entry.holder;
                if ((current != null ? current.getKey() : null) != null) {
                    final HashMap bindings = queueManager.bindings;
                    final PendingHolder latest = entry.holder;
                    bindings.remove(latest != null ? latest.getKey() : null);
                }
            }
            queueManager.dispatch(entry);
            for (final QueuedEntry other : set) {
                queueManager.dispatch(other);
            }
        }
    }

    /**
     * Code 25: reads the enabled option and submits a SetEnabledTask to the registry's dispatcher
     * while holding the class lock.
     */
    private final void postEntryUpdate() {
        final boolean enabled = ((UpdateInfo) this.second).options.enabled;
        synchronized (SettingsRegistry.class) {
            final SettingsRegistry registry = SettingsRegistry.instance;
            // A missing SettingsRegistry instance fails here, before anything is submitted.
            Intrinsics.checkNotNull(registry);
            final ExecutorService dispatcher = registry.holder.dispatcher;
            dispatcher.submit(new SetEnabledTask(dispatcher, enabled));
        }
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                final ErrorCallback callback = (ErrorCallback) this.first;
                final Exception error = (Exception) this.second;
                // Only Exception from the callback is caught and logged; errors still propagate.
                try {
                    callback.onError(error);
                } catch (Exception e) {
                    Logger.DEFAULT.error(e);
                }
                return;
            }
            case 1: {
                Sessions.merge((CaptureManager) this.first, (LongSparseArray) this.second);
                return;
            }
            case 2: {
                final Context context = (Context) this.first;
                final CallbackAdapter2 callback = (CallbackAdapter2) this.second;
                // The check result is applied with the elapsed time it was taken at; the callback
                // is then posted as code 3, paired with FALSE in a one-element list, along with
                // the current status.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final AppIntegrity integrity = AppIntegrity.INSTANCE;
                integrity.applyStatus(AppIntegrity.checkIntegrity(context), elapsedRealtime);
                AppIntegrity.mainHandler.post(new SwitchTask(AppIntegrity.currentStatus, new ArrayList(Arrays.asList(new Pair2(Boolean.FALSE, callback))), 3));
                return;
            }
            case 3: {
                VerificationStatus status = (VerificationStatus) this.first;
                final ArrayList list = (ArrayList) this.second;
                final VerificationStatus currentStatus = AppIntegrity.currentStatus;
                // A current status of TAMPERED or MISMATCH overrides the passed one, so if the
                // passed status differs but the current one is TAMPERED, every callback receives
                // TAMPERED.
                if (currentStatus == VerificationStatus.TAMPERED || currentStatus == VerificationStatus.MISMATCH) {
                    status = currentStatus;
                }
                final int size = list.size();
                // Callbacks are invoked in list order with the second element of each pair.
                for (int i = 0; i < size; i++) {
                    ((ActionFunction2) ((Pair2) list.get(i)).second).invoke(status);
                }
                return;
            }
            case 4: {
                AssHandler.a((AssRendererHost) this.first, (AssRender) this.second);
                return;
            }
            case 5: {
                final Context context = (Context) this.first;
                final AudioInitCallback loader = (AudioInitCallback) this.second;
                // The AudioManager is stored in the static field before onReady, so the loader can
                // read it there.
                CacheIndexLookup.audioManager = (AudioManager) context.getSystemService("audio");
                loader.onReady();
                return;
            }
            case 6: {
                final ListenerDispatcher replyChannel = (ListenerDispatcher) this.first;
                final DecoderCounters info = (DecoderCounters) this.second;
                final AudioRendererEventListener listener = (AudioRendererEventListener) replyChannel.listener;
                final String deviceName = Util.DEVICE;
                ((PlayerComponentListener) listener).host.audioDebugListener.onAudioEnabled(info);
                return;
            }
            case 7: {
                final ListenerDispatcher replyChannel = (ListenerDispatcher) this.first;
                // synchronizes with writers of the counters before reporting
                synchronized ((DecoderCounters) this.second) {
                }
                final AudioRendererEventListener listener = (AudioRendererEventListener) replyChannel.listener;
                final String deviceName = Util.DEVICE;
                final ExoPlayerHost host = ((PlayerComponentListener) listener).host;
                final AnalyticsDispatcher dispatcher = host.analyticsDispatcher;
                // Reports event 1013 timed for the reading period, then clears the current chunk.
                dispatcher.send(dispatcher.eventTimeFor((MediaPeriodId) dispatcher.periodQueue.readingPeriod), 1013, new EventAction(25));
                host.currentChunk = null;
                return;
            }
            case 8: {
                final ListenerDispatcher replyChannel = (ListenerDispatcher) this.first;
                final Format chunkInfo = (Format) this.second;
                final AudioRendererEventListener listener = (AudioRendererEventListener) replyChannel.listener;
                final String deviceName = Util.DEVICE;
                final ExoPlayerHost host = ((PlayerComponentListener) listener).host;
                // The chunk is stored before event 1009 is sent with the current event time.
                host.currentChunk = chunkInfo;
                final AnalyticsDispatcher dispatcher = host.analyticsDispatcher;
                dispatcher.send(dispatcher.currentEventTime(), 1009, new EventAction(28));
                return;
            }
            case 9: {
                final RoutingChangeListener callable = (RoutingChangeListener) this.first;
                // The routed device is read on the thread running this task; code 10 is posted to
                // the listener's handler only when one is present.
                final AudioDeviceInfo routedDevice = ((AudioRouting) this.second).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) callable.handler).post(new SwitchTask(callable, routedDevice, 10));
                }
                return;
            }
            case 10: {
                final RoutingChangeListener callable = (RoutingChangeListener) this.first;
                final AudioDeviceInfo device = (AudioDeviceInfo) this.second;
                // Acts only with a sink listener and a tracker, and only when the device differs
                // from the one already stored.
                if (callable.sinkListener != null) {
                    final AudioCapabilitiesTracker tracker = ((AudioOutput) ((ComponentRef) callable.playerRef).component).capabilitiesTracker;
                    if (tracker != null && !device.equals(tracker.routedDevice)) {
                        tracker.routedDevice = device;
                        final Context context = tracker.context;
                        final AudioAttributes attributes = tracker.attributes;
                        final List profiles = tracker.getProfiles();
                        final AudioCapabilities preset = AudioAttributesDefaults.DEFAULT_PRESET;
                        // Registering a null receiver returns the current sticky HDMI plug intent,
                        // which is passed in with the attributes, device and profiles to recompute
                        // capabilities.
                        tracker.onCapabilitiesChanged(AudioAttributesDefaults.resolve(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                attributes, device, profiles));
                    }
                }
                return;
            }
            case 11: {
                ((StateOwner) this.first).update(((SnapshotValue) this.second).state);
                return;
            }
            case 12: {
                final StateStore store = (StateStore) this.first;
                // The mapped value is written back to the store before the change task is built
                // from it.
                final Object value = store.value = ((ConstantMapper) this.second).apply(store.value);
                final StateChangeTask runnable = new StateChangeTask(store, value, 1);
                final HandlerWrapper wrapper = (HandlerWrapper) store.callbackHandler;
                // If the callback thread has ended, the new value stays stored but no change task
                // is posted.
                if (wrapper.handler.getLooper().getThread().isAlive()) {
                    wrapper.post(runnable);
                }
                return;
            }
            case 13: {
                final ActivityHost host = (ActivityHost) this.first;
                final DrawCallback callback = (DrawCallback) this.second;
                // Runs the draw callback on the host's executor rather than on this thread.
                host.executor.execute(new DrawCallbackTask(callback, host));
                return;
            }
            case 14: {
                final DeferredProvider provider = (DeferredProvider) this.first;
                final Provider value = (Provider) this.second;
                // Only the first provide, while the delegate is still EMPTY, is accepted; a later
                // one raises an IllegalStateException.
                if (provider.delegate == DeferredProvider.EMPTY) {
                    final ProviderCallback callback;
                    synchronized (provider) {
                        callback = provider.pendingCallback;
                        provider.pendingCallback = null;
                        provider.delegate = value;
                    }
                    // The pending callback is swapped out under the lock but invoked after it is
                    // released.
                    callback.onProvided(value);
                } else {
                    CoroutineErrors.throwIllegalState("provide() can be called only once.");
                }
                return;
            }
            case 15: {
                final LazySet lazySet = (LazySet) this.first;
                final Provider provider = (Provider) this.second;
                synchronized (lazySet) {
                    // Providers are queued while values is still null and resolved at once with
                    // get once it exists, both under the set's lock.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 16: {
                ((Map) this.first).put((String) this.second, Boolean.FALSE);
                return;
            }
            case 17: {
                final CrashReporter reporter = (CrashReporter) this.first;
                final String input = (String) this.second;
                final UserMetadata metadata = reporter.core.metadata;
                // The id is passed through TextLimits.sanitize with a limit of 1024 before
                // comparing.
                final String sanitized = TextLimits.sanitize(1024, input);
                final AtomicMarkableReference reference = (AtomicMarkableReference) metadata.userId;
                synchronized (reference) {
                    final String current = (String) ((AtomicMarkableReference) metadata.userId).getReference();
                    // A value equal to the current one, with null matching null, returns without
                    // marking or writing anything.
                    if ((sanitized == null) ? (current == null) : sanitized.equals(current)) {
                        return;
                    }
                    ((AtomicMarkableReference) metadata.userId).set(sanitized, true);
                }
                ((SerialExecutor) ((ObjectPair) metadata.executors).first).submit(new MetadataWriteTask(2, metadata));
                return;
            }
            case 18: {
                final NamedThreadFactory factory = (NamedThreadFactory) this.first;
                final Runnable runnable = (Runnable) this.second;
                // Priority and the optional StrictMode policy apply to the thread running this
                // task, before the wrapped runnable runs on it.
                android.os.Process.setThreadPriority(factory.priority);
                final StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 19: {
                this.applySettings();
                return;
            }
            case 20: {
                final QueuedEntry pendingEntry = (QueuedEntry) this.first;
                final PendingHolder holder = (PendingHolder) this.second;
                // beforeAttach runs before the holder is assigned and afterAttach after it, so
                // each sees the entry in the matching state.
                holder.beforeAttach.run();
                pendingEntry.holder = holder;
                pendingEntry.afterAttach.run();
                return;
            }
            case 21: {
                this.refreshQueue();
                return;
            }
            case 22: {
                final DownloadRequest request = (DownloadRequest) this.first;
                final Uri uri = (Uri) this.second;
                // inProgress is cleared in every case, but the URI is delivered only when the key
                // matches the session's active key or the request is forced.
                request.inProgress = false;
                if (request.key.equals(request.session.activeKey) || request.forced) {
                    request.deliver(uri);
                }
                return;
            }
            case 23: {
                final ListenerDispatcher replyChannel = (ListenerDispatcher) this.first;
                final VideoSize videoSize = (VideoSize) this.second;
                ((PlayerListenerHost) replyChannel.listener).videoListener.onVideoSizeChanged(videoSize);
                return;
            }
            case 24: {
                final Callable callable = (Callable) this.first;
                final SettableResult result = (SettableResult) ((TaskHolder) this.second).result;
                try {
                    // The call's result or its exception is stored in the result; neither is
                    // thrown from run.
                    result.set(callable.call());
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            case 25: {
                this.postEntryUpdate();
                return;
            }
            case 26: {
                ((ExoKernel) this.first).handleRequest(((MediaItemRequest) this.second).item);
                return;
            }
            case 27: {
                final ExoPlayerHost host = (ExoPlayerHost) this.first;
                final PlaybackStateUpdate update = (PlaybackStateUpdate) this.second;
                // Acks count down across updates; an update with 1 ack against 2 pending leaves 1,
                // so it only records any discontinuity and applies no state.
                final int remaining = host.pendingOperationAcks -= update.operationAcks;
                if (update.hasDiscontinuity) {
                    host.pendingDiscontinuityReason = update.discontinuityReason;
                    host.pendingDiscontinuity = true;
                }
                if (remaining == 0) {
                    final Timeline timeline = ((PlayerInfoState) update.playbackState).timeline;
                    final boolean wasEmpty = host.playbackState.timeline.isEmpty();
                    int windowIndex = -1;
                    // A timeline that has just become empty resets the masking window index to -1
                    // and its position to 0.
                    if (!wasEmpty && timeline.isEmpty()) {
                        host.maskingWindowIndex = -1;
                        host.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        // The composite timeline must have one child per source entry; each child
                        // is then assigned to its entry in order.
                        MediaUtil.checkState(timelines.size() == host.sourceEntries.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceEntry) host.sourceEntries.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = true;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (host.pendingDiscontinuity) {
                        final boolean bothEmpty = ((PlayerInfoState) update.playbackState).timeline.isEmpty() && host.playbackState.timeline.isEmpty();
                        final boolean samePeriod = ((PlayerInfoState) update.playbackState).periodId.equals(host.playbackState.periodId);
                        final boolean samePosition = ((PlayerInfoState) update.playbackState).requestedPositionUs == host.playbackState.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period is unchanged and the requested position equals the current one.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = host.getCurrentWindowIndex();
                            // For a non-ad period of a non-empty timeline, the position is made
                            // window-relative by adding the period's offset; otherwise the
                            // requested position is used as is.
                            if (!timeline.isEmpty() && !((PlayerInfoState) update.playbackState).periodId.isAd()) {
                                final PlayerInfoState state = (PlayerInfoState) update.playbackState;
                                final MediaPeriodId periodId = state.periodId;
                                final long positionUs = state.requestedPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final Timeline.Period period = host.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = positionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = ((PlayerInfoState) update.playbackState).requestedPositionUs;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        discontinuityPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // The pending flag is cleared before the new state is applied, while the
                    // stored reason is kept.
                    host.pendingDiscontinuity = false;
                    host.updatePlaybackState((PlayerInfoState) update.playbackState, 1, positionDiscontinuity,
                            host.pendingDiscontinuityReason, discontinuityPositionUs, windowIndex, false);
                }
                return;
            }
            case 28: {
                ((StatusListener) this.first).onResult(((Uri) this.second).getPath());
                return;
            }
            default: {
                ((StatusListener) this.first).onError("Error while saving file", ((Exception) this.second).getMessage(), null);
                return;
            }
        }
    }
}
