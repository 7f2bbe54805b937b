/*
 * Packs up to three operands and a case number into one Task whose invoke runs the branch the case
 * selects, casting the operands to the types that branch expects. The branches are unrelated to
 * each other: playback session setup and mpv teardown, bring-into-view and lazy layout steps,
 * settings propagation, a recomposition with swapped context, and short callback chains. Each call
 * reads only the four final fields, so an instance can be invoked again, although many branches
 * change the objects they were given. Any Throwable raised in a branch leaves invoke unchanged
 * through rethrow, so checked exceptions escape without being declared.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.util.Log;
import android.view.View;

import com.renvorio.capyplayer.MainActivity;
import com.renvorio.capyplayer.nativeplayer.kernel.NativeCrashHandler;

import dev.jdtech.mpv.MPVLib;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;
import okio.Sink;
import okio.Source;
import org.json.JSONObject;

public final class SwitchTask2 implements Task {
    /**
     * Operands are stored untyped; which type each holds depends on caseId, and a mismatched
     * combination fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Selects the branch in invoke; 0 through 19 have their own cases, and every other value falls
     * to the default listener-removal branch.
     */
    public final int caseId;
    public final Object second;
    public final Object third;

    /**
     * Always builds case 8, which recomposes composer with applier as the node applier and
     * parentContext as the parent context.
     */
    public SwitchTask2(Composer composer, Applier applier, CompositionContext parentContext, ObserverTracker observerTracker) {
        this.caseId = 8;
        this.first = composer;
        this.second = applier;
        this.third = parentContext;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                // Reports the chosen audio track to the callback first, then runs the follow-up
                // task.
                case 0:
                    ((ActionFunction2) this.first).invoke((AudioTrack) this.second);
                    ((Task) this.third).invoke();
                    return Unit.INSTANCE;
                case 1:
                    ((Releasable) this.first).release();
                    // After release, the shared counter is decremented only if the four bits
                    // starting at bit 27 equal the value held in third.
                    CounterSlot counterSlot = (CounterSlot) this.second;
                    AtomicInteger atomicInteger = (AtomicInteger) counterSlot.counter;
                    int i = ((IntBox) this.third).value;
                    int i2;
                    // Compare-and-set retry loop: if another thread changes the counter between
                    // get and compareAndSet, the read repeats. Example: counter 0x18000005 gives
                    // (>>>27)&15 = 3, so with value 3 it becomes 0x18000004, and with value 2 the
                    // same value is written back unchanged.
                    do {
                        i2 = atomicInteger.get();
                    } while (!atomicInteger.compareAndSet(i2, ((i2 >>> 27) & 15) == i ? i2 - 1 : i2));
                    return Unit.INSTANCE;
                case 2:
                    // Builds the native playback session for the activity plus its system media
                    // session, links them and returns the native session.
                    BasePlayerActivity basePlayerActivity = (BasePlayerActivity) this.first;
                    String str4 = (String) this.second;
                    StringResources strings = (StringResources) this.third;
                    AtomicLong atomicLong = NativePlaybackSession.sessionCounter;
                    Context applicationContext = basePlayerActivity.getApplicationContext();
                    // This getClass call and those below throw NullPointerException on null, so a
                    // missing context, kernel or label stops setup before any session is created.
                    applicationContext.getClass();
                    long j = basePlayerActivity.sessionId;
                    KernelType kernel = basePlayerActivity.getKernel();
                    PlaybackController createPlayerCore = basePlayerActivity.createPlayerCore();
                    PlayerLaunchPayload launchPayload = basePlayerActivity.getLaunchPayload();
                    Intent launchIntentForPackage = basePlayerActivity.getPackageManager().getLaunchIntentForPackage(basePlayerActivity.getPackageName());
                    // Falls back to an explicit MainActivity intent, marked as a main launcher
                    // entry, when the package manager has no launch intent for this package.
                    Intent intent = launchIntentForPackage == null ? new Intent(basePlayerActivity, (Class<?>) MainActivity.class) : launchIntentForPackage;
                    if (launchIntentForPackage == null) {
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                    }
                    intent.addFlags(270532608);
                    // The same pending intent is given to the native session and set below as the
                    // media session's activity.
                    PendingIntent activity = PendingIntent.getActivity(basePlayerActivity, 9425, intent, 201326592);
                    activity.getClass();
                    // Each notification label is looked up by key in strings, with a built-in
                    // fallback text passed alongside.
                    String str = strings.get("mediaNotificationPrev", "上一集");
                    String str2 = strings.get("mediaNotificationPlayPause", "播放/暂停");
                    String str3 = strings.get("mediaNotificationNext", "下一集");
                    kernel.getClass();
                    str4.getClass();
                    // The log path comes from the launch player settings; a non-String value, or
                    // one that is empty after trimming, leaves the session with a null log path.
                    Object obj = launchPayload.playerSettings.get("playbackLogPath");
                    String logPath = obj instanceof String ? (String) obj : null;
                    String trimmedLogPath = logPath == null ? null : StringSearchUtil.trim(logPath).toString();
                    if (trimmedLogPath == null || trimmedLogPath.length() <= 0) {
                        trimmedLogPath = null;
                    }
                    Job job = SupervisorKt.SupervisorJob(null);
                    // The session scope runs on the main thread, where the media session's poll
                    // reads the player, under its own supervisor job.
                    CoroutineScope b = ScopeFactory.create(job.plus(Dispatchers.getMain()));
                    // The same scope b is handed to both sessions and later runs the media
                    // session's pendingJob.
                    NativePlaybackSession nativePlaybackSession = new NativePlaybackSession(j, kernel, createPlayerCore, str4, activity, str, str2, str3, trimmedLogPath, b);
                    // The four BranchingSupplier instances wrap the one native session with
                    // selectors 0 to 3, and the callback adapter forwards media-session playback
                    // intents to recordMediaSessionPlaybackIntent.
                    PlayerMediaSession playerMediaSession = new PlayerMediaSession(Objects.requireNonNull(applicationContext.getApplicationContext()), createPlayerCore, launchPayload, b, activity, new BranchingSupplier(nativePlaybackSession, 0), new BranchingSupplier(nativePlaybackSession, 1), new BranchingSupplier(nativePlaybackSession, 2), new BranchingSupplier(nativePlaybackSession, 3), new CallbackAdapter2(1, nativePlaybackSession, NativePlaybackSession.class, "recordMediaSessionPlaybackIntent", "recordMediaSessionPlaybackIntent(Z)V", 0, 6));
                    MediaSession mediaSession = playerMediaSession.session;
                    // If the media session is already released, all setup below is skipped, but
                    // the controller is still linked and the native session returned.
                    if (!playerMediaSession.released) {
                        mediaSession.setCallback(playerMediaSession.sessionCallback);
                        mediaSession.setSessionActivity(activity);
                        String str5 = launchPayload.mediaTitle;
                        String str6 = launchPayload.episodeTitle;
                        // Title falls back from mediaTitle to episodeTitle to mediaItem, skipping
                        // blank values. Example: blank mediaTitle with episodeTitle "Ep 2" gives
                        // title "Ep 2", and the artist check below then drops "Ep 2" because it
                        // equals the title.
                        if (str5 == null || StringSearchUtil.isBlank(str5)) {
                            str5 = null;
                        }
                        if (str5 == null) {
                            str5 = (str6 == null || StringSearchUtil.isBlank(str6)) ? null : str6;
                            if (str5 == null) {
                                str5 = launchPayload.mediaItem;
                            }
                        }
                        // The episode title becomes the artist only when it is non-blank and
                        // differs from the chosen title, so the same text never appears twice.
                        if (str6 == null || StringSearchUtil.isBlank(str6) || str6.equals(str5)) {
                            str6 = null;
                        }
                        playerMediaSession.title = str5;
                        playerMediaSession.artist = str6;
                        // Metadata is set without artwork; a non-blank cover URL is then recorded
                        // and handed to the artwork loader.
                        mediaSession.setMetadata(playerMediaSession.buildMetadata(str5, str6, null));
                        String str7 = launchPayload.coverImageUrl;
                        if (str7 == null || StringSearchUtil.isBlank(str7)) {
                            str7 = null;
                        }
                        if (str7 != null) {
                            playerMediaSession.artworkUrl = str7;
                            playerMediaSession.artworkLoader.load(str7);
                        }
                        // Activation follows the callback, activity and metadata setup; the
                        // playback state is then pushed and a coroutine started on scope b and
                        // kept as pendingJob.
                        mediaSession.setActive(true);
                        playerMediaSession.updatePlaybackState();
                        playerMediaSession.pendingJob = Launcher.launch$default(b, null, null, new SwitchSuspendTask(playerMediaSession, null, 13), 3);
                    }
                    nativePlaybackSession.mediaSessionController = playerMediaSession;
                    return nativePlaybackSession;
                case 3:
                    // Resolves the bounds to bring into view and shifts them by the layout state's
                    // relocation offset; returns null when no bounds resolve.
                    ScrollIntoViewNode node = (ScrollIntoViewNode) this.first;
                    RectBounds target = ScrollIntoViewNode.resolveBounds(node, (RequestSpec) this.second, (SwitchCallable) this.third);
                    Object result = null;
                    if (target != null) {
                        LayoutState layoutState = node.layoutState;
                        // A placed time of -1 means the layout has not been placed yet; the
                        // request still proceeds after the warning.
                        if (Longs.equal(layoutState.placedTimeNanos, -1L)) {
                            Checks.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        result = target.offset(layoutState.relocationOffset(target, layoutState.containerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                case 4:
                    // Refreshes the text widget under the request's spec key with the list
                    // source's current items and returns whatever update returns.
                    ContainerHolder containerHolder = (ContainerHolder) this.first;
                    ListSource listSource = (ListSource) this.second;
                    WidgetRequest request = (WidgetRequest) this.third;
                    TextWidgets textWidgets = containerHolder.widgets;
                    textWidgets.getClass();
                    List items = listSource.get();
                    return textWidgets.update(request.spec.key, items);
                case 5:
                    // Completes pending bring-into-view requests from the newest end while their
                    // bounds are fully visible, then updates the animator's velocity.
                    LayoutState layoutState2 = (LayoutState) this.first;
                    VelocityAnimator velocityAnimator = (VelocityAnimator) this.second;
                    ScrollScope scrollScope = (ScrollScope) this.third;
                    Unit unit = Unit.INSTANCE;
                    PendingList pendingList = layoutState2.pendingRequests;
                    // Requests are taken from the end of the vector; the loop stops at the first
                    // one still not fully visible, leaving it and every older request pending.
                    while (true) {
                        EventBuffer mutableVector = pendingList.entries;
                        int size = mutableVector.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Checks.fail("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        RectBounds bounds = (RectBounds) ((PendingEntry) mutableVector.content[size]).producer.run();
                        // A request whose bounds are unknown is completed right away
                        if (bounds == null ? false : !LayoutState.isFullyVisible(layoutState2, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        // Removal happens only after the visibility check, and resuming the
                        // continuation with Unit lets its waiting caller continue.
                        EventBuffer mutableVector2 = pendingList.entries;
                        ((PendingEntry) mutableVector2.removeAt(mutableVector2.size - 1)).continuation.resumeWith(unit);
                    }
                    // The awaitingVisibility flag is cleared only once the pending bounds exist
                    // and are fully visible.
                    if (layoutState2.awaitingVisibility) {
                        RectBounds bounds2 = (RectBounds) layoutState2.pendingBounds.run();
                        if (bounds2 != null && LayoutState.isFullyVisible(layoutState2, bounds2, 0L, 0L, 3)) {
                            layoutState2.awaitingVisibility = false;
                        }
                    }
                    // Velocity is recomputed on every call, even when no request completed.
                    velocityAnimator.velocity = layoutState2.computeOffset(scrollScope, 0L);
                    return unit;
                case 6:
                    // Compares the previous settings (first) with the new ones (second), resets
                    // only the parts of the new state touched by fields that changed, then hands
                    // the new state to the controller bindings.
                    SettingsState settingsState = (SettingsState) this.first;
                    SettingsState settingsState2 = (SettingsState) this.second;
                    ControllerState controllerState = (DefaultControllerState) this.third;
                    // An option change resets filters, renderer, decoder and frames; a codec
                    // change resets the same four; a quality change resets only timing; a scale or
                    // filter change resets decoder, timing and renderer. Several matching changes
                    // may reset one part more than once.
                    if (settingsState.primaryOption != settingsState2.primaryOption || settingsState.secondaryOption != settingsState2.secondaryOption) {
                        settingsState2.resetFilters();
                        settingsState2.resetRenderer();
                        settingsState2.resetDecoder();
                        settingsState2.resetFrames();
                    }
                    if (settingsState.codec != settingsState2.codec) {
                        settingsState2.resetRenderer();
                        settingsState2.resetDecoder();
                        settingsState2.resetFilters();
                        settingsState2.resetFrames();
                    }
                    if (settingsState.quality != settingsState2.quality) {
                        settingsState2.resetTiming();
                    }
                    if (settingsState.scale != settingsState2.scale || settingsState.filter != settingsState2.filter) {
                        settingsState2.resetDecoder();
                        settingsState2.resetTiming();
                        settingsState2.resetRenderer();
                    }
                    // Revision and version are bumped together under the new state's lock when the
                    // entry count or revision differs. Example: old revision 4 and new revision 5
                    // leaves the new state at revision 6 with version one higher.
                    if (settingsState.entries.size() != settingsState2.entries.size() || settingsState.revision != settingsState2.revision) {
                        synchronized (settingsState2) {
                            settingsState2.revision++;
                            settingsState2.version++;
                        }
                    }
                    Bindings bindings = controllerState.bindings;
                    bindings.config = settingsState2;
                    // Each bound list is replaced by a fresh copy of the new state's collection
                    // only when the sizes differ; with equal sizes the existing list is kept.
                    if (bindings.lists.primary.size() != settingsState2.primary.size()) {
                        ListHolder listHolder = bindings.lists;
                        List list = ListMerge.toList(settingsState2.primary);
                        listHolder.getClass();
                        listHolder.primary = list;
                    }
                    if (bindings.lists.secondary.size() != settingsState2.entries.size()) {
                        ListHolder listHolder2 = bindings.lists;
                        List list2 = ListMerge.toList(settingsState2.entries);
                        listHolder2.getClass();
                        listHolder2.secondary = list2;
                    }
                    return Unit.INSTANCE;
                case 7:
                    Unit unit2 = Unit.INSTANCE;
                    // Advances the player to its next item only if that item matches the prepared
                    // episode by URL and episode id, setting advanced to true in that case.
                    ExoKernel exoKernel = (ExoKernel) this.first;
                    PreparedEpisode mediaInitRequest = (PreparedEpisode) this.second;
                    Ref.BooleanRef advanced = (Ref.BooleanRef) this.third;
                    ExoPlayer exoPlayerHost = exoKernel.player;
                    if (exoPlayerHost != null) {
                        // The next index is current plus one; it must lie inside the timeline's
                        // window count and have a playlist entry. Example: current index 2 with 5
                        // windows checks playlist entry 3.
                        int currentIndex = exoPlayerHost.getCurrentMediaItemIndex() + 1;
                        if (currentIndex >= 0 && currentIndex < exoPlayerHost.getCurrentTimeline().getWindowCount()) {
                            PlaylistItem playlistItem = (PlaylistItem) ListMerge.getOrNull(currentIndex, exoKernel.playlist);
                            if (playlistItem != null && Objects2.equals(playlistItem.url, mediaInitRequest.url) && Objects2.equals(playlistItem.episodeId, mediaInitRequest.episodeId)) {
                                // The prepared episode's track choices are copied to the kernel so
                                // they apply to the item being advanced to.
                                exoKernel.audioManuallySelected = mediaInitRequest.hasExplicitAudioSelection;
                                exoKernel.subtitleManuallySelected = mediaInitRequest.hasExplicitSubtitleSelection;
                                exoKernel.preselectAudioOrdinal = mediaInitRequest.selectedEmbeddedAudioOrdinal;
                                exoKernel.preselectSubtitleOrdinal = mediaInitRequest.selectedEmbeddedSubtitleOrdinal;
                                exoKernel.pendingExternalSubtitleId = mediaInitRequest.selectedExternalSubtitleStreamIndex;
                                // Clears the applied track preferences, the ended state and the
                                // error before seeking, so state tied to the previous item can be
                                // told apart.
                                exoKernel.trackPreferencesApplied = false;
                                exoKernel.playerState = PlaybackState.copy(exoKernel.playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130831);
                                // Seeking first makes currentIndex the playing item, so removing
                                // items 0 to currentIndex - 1 trims only earlier entries; the
                                // kernel playlist drops the same count to keep indexes aligned.
                                // Example: index 3 drops three entries from both, leaving the new
                                // item at 0.
                                exoPlayerHost.seekToNextMediaItem();
                                exoKernel.playlist = ListMerge.drop(exoKernel.playlist, currentIndex);
                                exoPlayerHost.removeMediaItems(0, currentIndex);
                                exoPlayerHost.setPlayWhenReady(true);
                                advanced.element = true;
                                return unit2;
                            }
                        }
                    }
                    return unit2;
                case 8:
                    // Recomposes with a temporarily swapped applier and parent context, cleared
                    // pending counts and map, and the frame disabled during recompose.
                    Composer composer = (Composer) this.first;
                    Applier applier = (Applier) this.second;
                    CompositionContext parentContext = (CompositionContext) this.third;
                    CompositionFrame frame = composer.frame;
                    Applier previousApplier = frame.applier;
                    // Each saved value is restored in its own finally block, innermost first, so
                    // an exception from recompose still leaves the composer and frame as they were
                    // before this call.
                    try {
                        frame.applier = applier;
                        CompositionContext previousContext = composer.parentContext;
                        int[] previousCounts = composer.pendingCounts;
                        PendingMap previousMap = composer.pendingMap;
                        composer.pendingCounts = null;
                        composer.pendingMap = null;
                        try {
                            composer.parentContext = parentContext;
                            boolean previousEnabled = frame.enabled;
                            try {
                                frame.enabled = false;
                                composer.recompose(null, null);
                            } finally {
                                frame.enabled = previousEnabled;
                            }
                        } finally {
                            composer.parentContext = previousContext;
                            composer.pendingCounts = previousCounts;
                            composer.pendingMap = previousMap;
                        }
                    } finally {
                        frame.applier = previousApplier;
                    }
                    return Unit.INSTANCE;
                // Passes the chapter's title to the callback, then runs the follow-up task.
                case 9:
                    ((ActionFunction2) this.first).invoke(((Chapter) this.second).title);
                    ((Task) this.third).invoke();
                    return Unit.INSTANCE;
                case 10:
                    // Builds a StateWrapper from the state's current value and the key currently
                    // in the holder's StateFlow; both are read once, when invoke runs.
                    State stateRef = (State) this.first;
                    FlowStateHolder valueHolder = (FlowStateHolder) this.second;
                    Notifier notifier = (Notifier) this.third;
                    Value value = (Value) stateRef.getValue();
                    StateKey key = (StateKey) ((StateFlow) valueHolder.state.stateFlow).getValue();
                    ComposeKey key2 = new ComposeKey(key, value);
                    StateWrapper wrapper = new StateWrapper(valueHolder, value, notifier, key2);
                    return wrapper;
                case 11:
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.first;
                    ImageHolder nodeBox = (ImageHolder) this.second;
                    NodeKey nodeKey = (NodeKey) this.third;
                    // Creates the node's cache on first use, then reuses the child stored for the
                    // key or creates and stores one, so repeated calls with the same key share one
                    // child.
                    ImageNode imageNode = (ImageNode) nodeBox.value;
                    ControlArrays controlArrays = imageNode.cache;
                    if (controlArrays == null) {
                        long[] emptyMetadata = MapDefaults.EMPTY_METADATA;
                        ControlArrays controlArrays2 = new ControlArrays();
                        imageNode.cache = controlArrays2;
                        controlArrays = controlArrays2;
                    }
                    Object obj2 = controlArrays.get(nodeKey);
                    if (obj2 == null) {
                        NodeChild child = new NodeChild(imageNode);
                        controlArrays.put(nodeKey, child);
                        obj2 = child;
                    }
                    NodeChild child2 = (NodeChild) obj2;
                    // The child is marked detached before the suspend function receives it along
                    // with the key.
                    child2.attached = false;
                    suspendFunction2.invoke(child2, nodeKey);
                    return Unit.INSTANCE;
                case 12:
                    // Reads from the Source and writes to the Sink through the extractor,
                    // returning its result.
                    return ((AssFontExtractor) this.first).extract((Source) this.second, (Sink) this.third);
                case 13:
                    // Disposes the mpv core: logs a summary, stops scheduled callbacks, detaches
                    // observers and surface, and hands the mpv instance and detached log out
                    // through the two holders.
                    MpvPlayerCore mpvPlayerCore = (MpvPlayerCore) this.first;
                    ImageHolder mpvBox = (ImageHolder) this.second;
                    ImageHolder logBox = (ImageHolder) this.third;
                    Log.d("MpvPlayerCore", "Disposing MpvPlayerCore");
                    mpvPlayerCore.playbackState = PlaybackState.copy(mpvPlayerCore.playbackState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 65535);
                    // The summary line is logged only if a load recorded its start time in
                    // seekGeneration and a playback log path (mediaUrl) is set.
                    if (mpvPlayerCore.seekGeneration > 0L) {
                        String mediaUrl = mpvPlayerCore.mediaUrl;
                        if (mediaUrl != null && !StringSearchUtil.isBlank(mediaUrl)) {
                            MPVLib currentMpv = mpvPlayerCore.mpv;
                            String hwdec;
                            // hwdec becomes "?" when mpv is gone or the property is null, and "no"
                            // when mpv reports an empty string; the summary then ends with ":no".
                            if (currentMpv != null && (hwdec = currentMpv.getPropertyString("hwdec-current")) != null) {
                                if (hwdec.length() == 0) {
                                    hwdec = "no";
                                }
                            } else {
                                hwdec = "?";
                            }
                            int stalls = mpvPlayerCore.pendingFrameCount;
                            long stallMs = mpvPlayerCore.lastPreloadTime;
                            long dropped = mpvPlayerCore.lastBufferTime;
                            String decoder = MpvPlayerCore.decoderLabel(hwdec);
                            // The summary reports stalls from pendingFrameCount, stallMs from
                            // lastPreloadTime and droppedTotal from lastBufferTime.
                            StringBuilder sb = new StringBuilder("summary stalls=");
                            sb.append(stalls);
                            sb.append(" stallMs=");
                            sb.append(stallMs);
                            StringBuilders.appendLong(sb, " droppedTotal=", dropped, " decoder=");
                            MpvPlayerCore.emitLog(mpvPlayerCore, "INFO", StringBuilders.appendAndBuild(sb, decoder, ":", hwdec));
                        }
                    }
                    MpvPlayerCore.emitLog(mpvPlayerCore, "INFO", "dispose");
                    // Each scheduled runnable is removed and its field nulled;
                    // removeCallbacksAndMessages(null) then clears anything else still queued on
                    // mainHandler.
                    PlayerTicker playerTicker = mpvPlayerCore.frameCallback;
                    if (playerTicker != null) {
                        mpvPlayerCore.mainHandler.removeCallbacks(playerTicker);
                    }
                    mpvPlayerCore.frameCallback = null;
                    mpvPlayerCore.audioState = null;
                    PlayerTicker subtitleTicker = mpvPlayerCore.subtitleTicker;
                    if (subtitleTicker != null) {
                        mpvPlayerCore.mainHandler.removeCallbacks(subtitleTicker);
                    }
                    mpvPlayerCore.subtitleTicker = null;
                    RefreshRateTask refreshRateTask = mpvPlayerCore.refreshTask;
                    if (refreshRateTask != null) {
                        mpvPlayerCore.mainHandler.removeCallbacks(refreshRateTask);
                    }
                    mpvPlayerCore.refreshTask = null;
                    mpvPlayerCore.buffering = false;
                    mpvPlayerCore.mainHandler.removeCallbacksAndMessages(null);
                    // The crash handler's active kernel and the surface frame rate are both set to
                    // 0 before mpv is detached.
                    NativeCrashHandler.INSTANCE.setActiveKernel(0);
                    mpvPlayerCore.setSurfaceFrameRate2(0.0f);
                    // The field is nulled before the native calls, so code reading mpv afterwards
                    // sees no instance even if a call below throws.
                    MPVLib mPVLib = mpvPlayerCore.mpv;
                    mpvPlayerCore.mpv = null;
                    if (mPVLib != null) {
                        // Each native call has its own try, so a failure in one still lets the
                        // next run; the Result.Failure built in each catch is discarded.
                        try {
                            mPVLib.removeObserver(mpvPlayerCore);
                        } catch (Throwable th) {
                            new Result.Failure(th);
                        }
                        try {
                            mPVLib.removeLogObserver(mpvPlayerCore);
                        } catch (Throwable th2) {
                            new Result.Failure(th2);
                        }
                        // Video output is set to "null" and the surface detached only when
                        // hasEndOfFile is false.
                        if (!mpvPlayerCore.hasEndOfFile) {
                            try {
                                mPVLib.setPropertyString("vo", "null");
                            } catch (Throwable th3) {
                                new Result.Failure(th3);
                            }
                            try {
                                mPVLib.detachSurface();
                            } catch (Throwable th4) {
                                new Result.Failure(th4);
                            }
                        }
                        // The detached instance is passed out through mpvBox rather than released
                        // here.
                        mpvBox.value = mPVLib;
                    }
                    mpvPlayerCore.surface = null;
                    mpvPlayerCore.trackList = null;
                    mpvPlayerCore.externalSubtitleEntry = null;
                    String str8 = mpvPlayerCore.mediaUrl;
                    // The playback log is detached from the store under mediaUrl and handed out
                    // through logBox, which gets null when no URL was set; mediaUrl is cleared
                    // last.
                    logBox.value = str8 != null ? PlaybackLogStore.INSTANCE.detach(str8) : null;
                    mpvPlayerCore.mediaUrl = null;
                    return Unit.INSTANCE;
                case 14:
                    Unit unit3 = Unit.INSTANCE;
                    MpvPlayerCore mpvPlayerCore2 = (MpvPlayerCore) this.first;
                    String str9 = (String) this.second;
                    String str10 = (String) this.third;
                    // Handles an mpv property change by name; nothing happens once disposed is
                    // set.
                    if (!mpvPlayerCore2.disposed.get()) {
                        // The hash code switch narrows the name and the equals check confirms it,
                        // so an unrelated name with a colliding hash is ignored.
                        int hashCode = str9.hashCode();
                        if (hashCode != -2125754214) {
                            if (hashCode != 1113520096) {
                                if (hashCode == 1874060214 && str9.equals("capy-android-hdr-state")) {
                                    MPVLib mPVLib2 = mpvPlayerCore2.mpv;
                                    if (mPVLib2 != null) {
                                        MpvHdrController mpvHdrController = mpvPlayerCore2.videoOutput;
                                        mpvHdrController.getClass();
                                        Object parsed;
                                        // Unparseable JSON yields a Result.Failure that becomes
                                        // null below, which skips both checks but still logs the
                                        // raw state.
                                        try {
                                            parsed = new JSONObject(str10);
                                        } catch (Throwable th5) {
                                            parsed = new Result.Failure(th5);
                                        }
                                        JSONObject jSONObject = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                                        if (jSONObject != null) {
                                            // Only the first blocked report records a reason,
                                            // defaulting to OUTPUT_FAILED, and reapplies the
                                            // display level; later reports keep that reason.
                                            if (jSONObject.optBoolean("blocked", false) && mpvHdrController.failureReason == null) {
                                                mpvHdrController.failureReason = jSONObject.optString("reason", "OUTPUT_FAILED");
                                                mpvHdrController.applyHdrDisplayLevel(mPVLib2);
                                            }
                                            // An error is raised when recovery is needed or the
                                            // mode is "unavailable", but only if the state has no
                                            // error yet, so it is emitted once until hasError is
                                            // cleared.
                                            if ((mpvHdrController.conversionNeedsRecovery || Objects2.equals(jSONObject.optString("mode"), "unavailable")) && !mpvPlayerCore2.playbackState.hasError) {
                                                mpvPlayerCore2.playbackState = PlaybackState.copy(mpvPlayerCore2.playbackState, false, false, false, false, true, "HDR/SDR output surface recovery failed", null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130975);
                                                mpvPlayerCore2.emitState(new PlaybackError(ErrorKind.DECODER_INIT, "HDR/SDR output surface recovery failed", null));
                                            }
                                        }
                                        MpvPlayerCore.emitLog(mpvPlayerCore2, "INFO", "HDR output state=".concat(str10));
                                    }
                                }
                            } else if (str9.equals("track-list")) {
                                mpvPlayerCore2.updateTrackList(str10);
                            }
                        } else if (str9.equals("sub-text")) {
                            // The new subtitle text is stored before rendering is refreshed, so
                            // the update reads it.
                            mpvPlayerCore2.subtitleText = str10;
                            mpvPlayerCore2.updateSubtitleRendering();
                        }
                    }
                    return unit3;
                case 15:
                    // Runs action on the shared spec, compares its factory, mode and resulting
                    // bounds with those last recorded in spec, and records them when any differs;
                    // changed reports only whether the bounds differ.
                    ActionFunction2 action = (ActionFunction2) this.first;
                    RequestSpec spec = (RequestSpec) this.second;
                    BooleanValue changed = (BooleanValue) this.third;
                    RectBounds resolvedBounds = RectBounds.ZERO;
                    Spec shared = RequestSpec.SHARED_SPEC;
                    action.invoke(shared);
                    boolean equals = Objects2.equals(spec.lastParams, shared.factory);
                    boolean z = spec.lastFlag != shared.mode;
                    // The shape is created once here and cached in shared.current, which the
                    // recording below reads back.
                    ResolvedShape create = shared.current = shared.factory.create(shared.first, shared.second, shared.third);
                    boolean equals2 = Objects2.equals(spec.lastResult, create.bounds());
                    changed.value = !equals2;
                    if (!equals || z || !equals2) {
                        spec.lastParams = shared.factory;
                        spec.lastFlag = shared.mode;
                        ResolvedShape current = shared.current;
                        RectBounds lastBounds;
                        // Missing bounds are recorded as ZERO, and the resolved bounds fall back
                        // to ZERO as well.
                        if (current == null || (lastBounds = current.bounds()) == null) {
                            lastBounds = resolvedBounds;
                        }
                        spec.lastResult = lastBounds;
                        ResolvedShape current2 = shared.current;
                        if (current2 != null) {
                            RectBounds outerBounds = current2.bounds();
                            if (outerBounds != null) {
                                BoundsSpec boundsSpec = Objects2.toBoundsSpec(outerBounds);
                                resolvedBounds = new RectBounds(boundsSpec.left, boundsSpec.top, boundsSpec.right, boundsSpec.bottom);
                            }
                        }
                        spec.resolved = resolvedBounds;
                        // Refresh happens only after the first run, when the mode flipped, or when
                        // the recorded mode is set and the factory changed. Example: a later call
                        // with mode true both times and a new factory refreshes; with mode false
                        // both times it does not. The first call only records and sets
                        // initialized.
                        if (spec.initialized && (z || (spec.lastFlag && !equals))) {
                            spec.renderer.refresh();
                        }
                    }
                    spec.initialized = true;
                    return Unit.INSTANCE;
                case 16:
                    Anchor anchor = (Anchor) this.first;
                    Measurer measurer = (Measurer) this.second;
                    Provider provider = (Provider) this.third;
                    // With an anchor, the measurer is offset by the anchor's index minus the
                    // current scroll offset before visible entries are collected.
                    if (anchor != null) {
                        measurer.offset(measurer.indexOf(anchor) - measurer.scrollOffset);
                    }
                    List visible = Measurer.visibleEntries(measurer, null, measurer.scrollOffset, null);
                    LazyEntry entry = (LazyEntry) ListMerge.first(visible);
                    Integer num;
                    if (entry != null) {
                        num = entry.key;
                    } else {
                        num = null;
                    }
                    // Provider entries are fetched for the first visible key; with a key and a
                    // non-empty list, the first entry is replaced by a new one carrying the last
                    // entry's index and that key. Example: [a, b, c] becomes [new(c.index, key),
                    // b, c].
                    List list3 = provider.entriesFor(num);
                    if (num != null && (!list3.isEmpty())) {
                        LazyEntry entry2 = (LazyEntry) ListMerge.last(list3);
                        List drop = ListMerge.drop(list3, 1);
                        list3 = ListMerge.plus(ListFactory.listOf(new LazyEntry(entry2.index, null, num)), drop);
                    }
                    // The result lists visible entries followed by provider entries, with the
                    // provider's total size.
                    return new LazyLayoutResult(ListMerge.plus(visible, list3), provider.totalSize());
                // Delegates track selection with the chosen option and the completion task.
                case 17:
                    ((TrackStateModel) this.first).selectTrack((LaunchQualityOption) this.second, (Task) this.third);
                    return Unit.INSTANCE;
                // Reads the speed from the player in second and applies it to both the controller
                // and the player in third.
                case 18:
                    ((PlaybackController) this.first).setSpeed(((VideoPlayer) this.second).getSpeed());
                    ((VideoPlayer) this.third).applySpeed(((VideoPlayer) this.second).getSpeed());
                    return Unit.INSTANCE;
                // The state is set to false before the action receives the subtitle language.
                case 19:
                    ((MutableState) this.third).setValue(Boolean.FALSE);
                    ((ActionFunction2) this.first).invoke((SubtitleLanguage) this.second);
                    return Unit.INSTANCE;
                default:
                    // Detaches the listener from the view and removes the registry from the owner
                    // found for that view.
                    View view = (View) this.first;
                    ViewTreeOwners viewTreeOwners = (ViewTreeOwners) this.second;
                    Registry registry = (Registry) this.third;
                    view.removeOnAttachStateChangeListener(viewTreeOwners);
                    ViewOwnerLookup.findOwner(view).listeners.remove(registry);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The catch neither wraps nor logs, so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor used for every case; arguments are the three operands followed by the
     * case number.
     */
    public SwitchTask2(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Rethrows checked exceptions from the cases without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable be thrown from a method declaring none; the
        // RuntimeException return type only lets callers write throw rethrow(...), since the
        // method never returns normally.
        throw (T) thrown;
    }
}
