/*
 * Runs one of many small, unrelated jobs chosen by an integer kind, and each branch casts one
 * shared target object to the type that kind expects. Several kinds are periodic pollers that post
 * this same runnable again to a handler or view after each pass: player progress and buffer
 * reporting, network speed sampling and list auto-scroll. One instance therefore lives across
 * ticks until its target reports it has stopped. Kinds 15 and 17 are long-running worker loops
 * that pull jobs or scheduled tasks until their pool or runner ends them. The typed constructors
 * fix a kind and target together, while the general constructor accepts any pairing, so the kind
 * must match the target's runtime type or the cast in run() throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.renvorio.capyplayer.R;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Result;

import me.carda.awesome_notifications.DartBackgroundExecutor;

/**
 * Runnable that performs one of several small tasks on {@code target}, chosen by {@code taskKind}.
 */
public final class TaskDispatcher2 implements Runnable {
    /**
     * Selects the branch of run() and is fixed at construction, so one instance always performs
     * the same job. Values other than 0–28 fall to the default branch.
     */
    public final int taskKind;
    /**
     * The object the selected job acts on; each branch casts it to its own type. Kind 25 clears it
     * on its first effective pass, so later runs of that instance do nothing.
     */
    public Object target;

    /**
     * Binds kind 22 to the callback; the owner is only checked for null and is not kept.
     */
    public TaskDispatcher2(TaskOwner owner, TaskCallback callback) {
        this.taskKind = 22;
        Objects.requireNonNull(owner);
        this.target = callback;
    }

    /**
     * Worker loop for kind 17. It takes tasks from the runner one at a time and names the thread
     * after each task while it runs. It keeps going until the runner hands out no task. The busy
     * count is raised and the first task fetched under the runner's monitor. Each later fetch
     * shares one lock hold with the report of the previous result, so the runner sees the
     * completion and the next claim together.
     */
    private void drainQueue() {
        BackgroundTaskRunner runner = (BackgroundTaskRunner) this.target;
        ScheduledTask task;
        synchronized (runner) {
            runner.busyRunners++;
            task = runner.awaitTaskToRun();
        }
        // Nothing to run: return before the thread name is touched.
        if (task == null) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        // The thread's own name, restored on every exit path.
        String name = currentThread.getName();
        Throwable failure;
        while (true) {
            Logger logger;
            TaskQueueHandle queue;
            boolean loggable;
            long startNanos;
            try {
                currentThread.setName(task.name);
                logger = ((BackgroundTaskRunner) this.target).logger;
                queue = task.queue;
                Objects.requireNonNull(queue);
                // Timing and log messages are produced only when FINE logging is on; otherwise
                // startNanos stays -1 and is never read.
                loggable = logger.isLoggable(Level.FINE);
                if (loggable) {
                    startNanos = System.nanoTime();
                    TaskLog.log(logger, task, queue, "starting");
                } else {
                    startNanos = -1L;
                }
            } catch (Throwable th) {
                failure = th;
                break;
            }
            long delayNanos;
            try {
                // The value runOnce returns is passed unchanged to afterRun, together with true
                // for a run that returned normally.
                delayNanos = task.runOnce();
            } catch (Throwable th) {
                // A failed run is still logged, but a throwable raised while logging replaces the
                // task's own exception as the one rethrown.
                if (loggable) {
                    try {
                        TaskLog.log(logger, task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                    } catch (Throwable th2) {
                        failure = th2;
                        break;
                    }
                }
                failure = th;
                break;
            }
            if (loggable) {
                try {
                    TaskLog.log(logger, task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
            }
            ScheduledTask nextTask;
            try {
                // Reporting the finished run and claiming the next task happen in one synchronized
                // block, so no other worker can act on the runner in between.
                BackgroundTaskRunner currentRunner = (BackgroundTaskRunner) this.target;
                synchronized (currentRunner) {
                    currentRunner.afterRun(task, delayNanos, true);
                    nextTask = currentRunner.awaitTaskToRun();
                }
            } catch (Throwable th) {
                failure = th;
                break;
            }
            // No further work: restore the thread's name and leave normally.
            if (nextTask == null) {
                currentThread.setName(name);
                return;
            }
            task = nextTask;
        }
        // Reached only after a throwable broke the loop. The current task is reported with -1 and
        // false, rather than a returned value and true.
        try {
            BackgroundTaskRunner currentRunner = (BackgroundTaskRunner) this.target;
            synchronized (currentRunner) {
                currentRunner.afterRun(task, -1L, false);
            }
            // An interruption is not rethrown; the thread's interrupt flag is set again so callers
            // further up still see it. Any other throwable, checked or not, propagates unchanged
            // through sneakyThrow.
            if (!(failure instanceof InterruptedException)) {
                throw sneakyThrow(failure);
            }
            Thread.currentThread().interrupt();
        } finally {
            currentThread.setName(name);
        }
    }

    @Override
    public void run() {
        switch (this.taskKind) {
            case 0: {
                // Kind 0 replays the last recorded pointer event as a simulated event. The
                // callback is removed first so that only one replay stays pending.
                HoverHostView hostView = (HoverHostView) this.target;
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.lastMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // After hover exit (10) or up (1), the standard MotionEvent action codes,
                    // nothing is replayed because the gesture has ended.
                    if (actionMasked == 10 || actionMasked == 1) {
                        break;
                    }
                    int action;
                    // Maps the recorded action to the one simulated. Hover move (7) stays hover
                    // move, scroll (8) becomes hover enter (9), hover enter becomes hover move,
                    // and any other action, such as down, becomes move (2).
                    if (actionMasked == 7) {
                        action = 7;
                    } else if (actionMasked == 8) {
                        action = 9;
                    } else if (actionMasked == 9) {
                        action = 7;
                    } else {
                        action = 2;
                    }
                    hostView.sendSimulatedEvent(motionEvent, action, hostView.lastEventTime, false);
                    break;
                }
                break;
            }

            case 1: {
                // Kind 1 advances an auto-scroll by one animation frame and posts itself for the
                // next frame until scrolling should stop.
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                PopupListView popupView = autoScroller.targetView;
                ClampedScroller scroller = autoScroller.scroller;
                if (autoScroller.animating) {
                    // First frame after a start: the ramp restarts from now, with no stop time
                    // set.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long jCurrentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.rampStartTime = jCurrentAnimationTimeMillis;
                        scroller.rampStopTime = -1L;
                        scroller.lastDeltaTime = jCurrentAnimationTimeMillis;
                        scroller.rampStopValue = 0.5f;
                    }
                    // Stops once the ramp-down period after a set stop time has passed, or when
                    // the scroller says it should no longer animate; the runnable is then not
                    // posted again.
                    if (scroller.rampStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.rampStopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        break;
                    } else {
                        // Sends one synthetic ACTION_CANCEL (3) so the list drops any touch
                        // gesture in progress before scrolling begins.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            popupView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (scroller.lastDeltaTime != 0) {
                            long jCurrentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = scroller.rampValueAt(jCurrentAnimationTimeMillis2);
                            long elapsed = jCurrentAnimationTimeMillis2 - scroller.lastDeltaTime;
                            scroller.lastDeltaTime = jCurrentAnimationTimeMillis2;
                            // Scales elapsed time by 4r − 4r², a curve that is 0 at r = 0 and r =
                            // 1 and peaks at 1 when r = 0.5. Example: 16 ms elapsed, r = 0.5 and
                            // speed 2 give (int)(16 × 1 × 2) = 32 pixels; r = 0.25 gives 16 × 0.75
                            // × 2 = 24.
                            int delta = (int) (elapsed * (rampValue * 4.0f + ((-4.0f) * rampValue * rampValue)) * scroller.scrollSpeed);
                            autoScroller.listView.scrollListBy(delta);
                            WeakHashMap viewTags = ViewCompatState.tags;
                            // Posting on the next animation frame keeps the scroll moving frame by
                            // frame.
                            popupView.postOnAnimation(this);
                            break;
                        } else {
                            // A zero lastDeltaTime means the ramp was never started, so no delta
                            // can be computed.
                            ErrorUtils.illegalState("Cannot compute scroll delta before calling start()");
                            break;
                        }
                    }
                }
                break;
            }

            case 2: {
                // Kind 2 creates the view model's signal provider on first use and keeps an
                // existing one.
                FingerprintViewModel viewModel = ((PromptHostFragment) this.target).viewModel;
                if (viewModel.signalProvider == null) {
                    viewModel.signalProvider = new SignalProvider();
                }
                break;
            }

            case 3: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((SheetStateHolder) this.target).behavior;
                int state = bottomSheetBehavior.d0;
                if (state == 2 && state != 0) {
                    bottomSheetBehavior.d0 = 0;
                    break;
                }
                break;
            }

            case 4: {
                // Kind 4 destroys the background engine if one exists and clears the reference, so
                // a second run only logs.
                me.carda.awesome_notifications.core.logs.Logger.i("DartBackgroundExec", "Shutting down background FlutterEngine instance.");
                DartBackgroundExecutor dartBackgroundExecutor = (DartBackgroundExecutor) this.target;
                if (dartBackgroundExecutor.backgroundFlutterEngine != null) {
                    dartBackgroundExecutor.backgroundFlutterEngine.destroy();
                    dartBackgroundExecutor.backgroundFlutterEngine = null;
                }
                me.carda.awesome_notifications.core.logs.Logger.i("DartBackgroundExec", "FlutterEngine instance terminated.");
                break;
            }

            case 5:
                ((BaseDialogFragment) this.target).dismissListener.onDismiss(((BaseDialogFragment) this.target).dialog);
                break;

            case 6: {
                // Kind 6 clears the pending hover check and refreshes the view's drawable state.
                PopupListView popupListView = (PopupListView) this.target;
                popupListView.pendingHoverCheck = null;
                popupListView.drawableStateChanged();
                break;
            }

            case 7: {
                // Kind 7 is the periodic progress poll for the media player. It publishes
                // position, buffered position and cached ranges when they change, logs health
                // every five seconds, then posts itself again. Once the player is disposed it
                // returns without posting, which ends the polling.
                if (((ExoMediaPlayer) this.target).disposed.get()) {
                    break;
                }
                PlaybackItem playbackItem = ((ExoMediaPlayer) this.target).exoPlayer;
                if (playbackItem != null) {
                    ((ExoMediaPlayer) this.target).updateBufferingState(playbackItem);
                    // The snapshot's first value is the current playback position and its second
                    // is the buffered position.
                    long bufferedPositionMs = playbackItem.getCurrentPosition();
                    long bufferedDurationMs = playbackItem.getBufferedPosition();
                    ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) this.target;
                    String str = exoMediaPlayer.currentItemId;
                    // Ranges default to empty and are filled only when the current item has a
                    // prefetch controller.
                    List list = EmptyRanges.INSTANCE;
                    if (str != null) {
                        Prefetcher ctl = (Prefetcher) exoMediaPlayer.preloadHandles.get(str);
                        if (ctl != null) {
                            CurrentMediaItem currentMediaItem = playbackItem.getCurrentMediaItem();
                            // Walks the current media item's local configuration down to an
                            // optional side-loaded subtitle source; any missing link leaves it
                            // null.
                            LocalConfig localConfig = currentMediaItem != null ? currentMediaItem.localConfig : null;
                            Object localConfiguration = localConfig != null ? localConfig.tag : null;
                            SideLoadedTag sideLoadedTag = localConfiguration instanceof SideLoadedTag ? (SideLoadedTag) localConfiguration : null;
                            SubtitleSource subtitleSource = sideLoadedTag != null ? sideLoadedTag.subtitleSource : null;
                            ClipWindow clipping = ctl.request.clipping;
                            // -1 stands for a request with no clipping.
                            long clipStartMs = clipping != null ? clipping.startMs : -1L;
                            long durationMs = ((ExoMediaPlayer) this.target).resolveDuration(playbackItem);
                            // Cached ranges are mapped into the item's timeline using the subtitle
                            // source, clip start and duration. If none come back, the result stays
                            // empty and the pending and buffered ranges are not used.
                            List cachedRanges = RangeMapper.map(ctl.cachedRanges, subtitleSource, clipStartMs, durationMs);
                            if (cachedRanges.isEmpty()) {
                                list = EmptyRanges.INSTANCE;
                            } else {
                                Timestamped pendingRange;
                                // The pending start and end are read together under the
                                // controller's lock, so both come from one update. A start after
                                // the end means nothing is pending.
                                synchronized (ctl.lock) {
                                    pendingRange = RangeUtils.rangeOf(ctl.pendingStart, ctl.pendingEnd);
                                    if (pendingRange.start > pendingRange.end) {
                                        pendingRange = null;
                                    }
                                }
                                List pendingRanges = pendingRange != null ? RangeMapper.map(AppUtils.listOfOne(pendingRange), subtitleSource, clipStartMs, durationMs) : null;
                                if (pendingRanges == null) {
                                    pendingRanges = EmptyRanges.INSTANCE;
                                }
                                long currentPositionMs = playbackItem.getCurrentPosition();
                                long currentBufferedMs = playbackItem.getBufferedPosition();
                                List bufferedRanges = null;
                                // The live buffer ahead of the playhead adds one more range, but
                                // only when it is non-empty.
                                if (currentBufferedMs > currentPositionMs) {
                                    bufferedRanges = AppUtils.listOfOne(new Timestamped(currentPositionMs, currentBufferedMs));
                                }
                                if (bufferedRanges == null) {
                                    bufferedRanges = EmptyRanges.INSTANCE;
                                }
                                ArrayList allRanges = ListMerge.merge(ListMerge.merge(cachedRanges, pendingRanges), bufferedRanges);
                                ArrayList arrayList = new ArrayList();
                                // Merge sorted ranges separated by at most one second.
                                for (Timestamped range : (List<Timestamped>) ListMerge.sortedWith(allRanges, new OrderingComparator(7))) {
                                    Timestamped timestamped = (Timestamped) ListMerge.lastOrNull(arrayList);
                                    // Example: [0, 5000] followed by [5800, 9000] has a gap of 800
                                    // ≤ 1000, so the entry is replaced by [0, 9000]. A later
                                    // [10500, 12000] starts 1500 past that end and opens a new
                                    // entry. Overlapping or contained ranges also fold in, because
                                    // the end kept is the larger of the two.
                                    if (timestamped == null || range.start > timestamped.end + 1000) {
                                        arrayList.add(range);
                                    } else {
                                        arrayList.set(arrayList.size() - 1, new Timestamped(timestamped.start, Math.max(timestamped.end, range.end)));
                                    }
                                }
                                list = arrayList;
                            }
                        }
                    }
                    BufferSnapshot bufferSnapshot = new BufferSnapshot(bufferedPositionMs, bufferedDurationMs, list);
                    // Publishing only on change keeps identical ticks from notifying listeners;
                    // the field compared against holds the last published snapshot.
                    if (!bufferSnapshot.equals(((ExoMediaPlayer) this.target).thumbnailProvider)) {
                        ((ExoMediaPlayer) this.target).thumbnailProvider = bufferSnapshot;
                        ((ExoMediaPlayer) this.target).publishBufferSnapshot(bufferSnapshot);
                    }
                    ExoMediaPlayer exoMediaPlayer2 = (ExoMediaPlayer) this.target;
                    // Health logging runs only while play is requested and the player is in
                    // Player.STATE_READY (3). It runs at most once per 5000 ms of elapsed
                    // realtime, and a stored timestamp of 0 counts as never logged.
                    if (playbackItem.getPlayWhenReady() && playbackItem.getPlaybackState() == 3) {
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        long lastLogAt = exoMediaPlayer2.startupPositionMs;
                        if (lastLogAt == 0 || jElapsedRealtime - lastLogAt >= 5000) {
                            exoMediaPlayer2.startupPositionMs = jElapsedRealtime;
                            long droppedFrames = exoMediaPlayer2.droppedFrames;
                            // Dropped frames are logged as a running total plus the increase since
                            // the previous health line.
                            long droppedSinceLast = droppedFrames - exoMediaPlayer2.lastPlayedPosition;
                            exoMediaPlayer2.lastPlayedPosition = droppedFrames;
                            long offsetSamples = exoMediaPlayer2.lastLoadPositionMs;
                            // The average is pendingResumePositionMs divided by
                            // lastLoadPositionMs, or 0 when the divisor is not positive, which
                            // avoids dividing by zero.
                            long averageOffset = offsetSamples > 0 ? exoMediaPlayer2.pendingResumePositionMs / offsetSamples : 0L;
                            playbackItem.verifyApplicationThread();
                            androidx.media3.common.Format videoFormat = playbackItem.videoFormat;
                            float f = videoFormat != null ? videoFormat.frameRate : 0.0f;
                            Object bitrateResult;
                            try {
                                // A failing bandwidth estimate is caught into a Result.Failure and
                                // logged as 0 instead of aborting the tick.
                                bitrateResult = BandwidthMeters.forContext(exoMediaPlayer2.context).bitrateEstimate();
                            } catch (Throwable th) {
                                bitrateResult = new Result.Failure(th);
                            }
                            Long zero = 0L;
                            long bps = ((Number) (bitrateResult instanceof Result.Failure ? zero : bitrateResult)).longValue();
                            // Buffered-ahead time is clamped at 0 in case the buffered position
                            // lags the current one.
                            long aheadMs = playbackItem.getBufferedPosition() - playbackItem.getCurrentPosition();
                            if (aheadMs < 0) {
                                aheadMs = 0;
                            }
                            playbackItem.verifyApplicationThread();
                            androidx.media3.common.Format videoFormat2 = playbackItem.videoFormat;
                            // A missing format or a negative bitrate (media3 uses -1 for an
                            // unknown value) is logged as 0.
                            int videoBps = (videoFormat2 == null || videoFormat2.bitrate < 0) ? 0 : videoFormat2.bitrate;
                            long bufferedPositionMs2 = playbackItem.getCurrentPosition();
                            long bufferedDurationMs2 = playbackItem.getBufferedPosition();
                            BufferLimits bufferLimits = exoMediaPlayer2.bufferConfig;
                            int minBufferMs = bufferLimits != null ? bufferLimits.maxBufferMs : 0;
                            int maxBufferMs = bufferLimits != null ? bufferLimits.maxBufferBytes : 0;
                            String str2 = exoMediaPlayer2.decoderMode;
                            // The decoder text is the decoder kind and the mode joined by a colon,
                            // or ? when no mode is set.
                            String str3 = str2 != null ? StringFormatter.join(ExoMediaPlayer.decoderKind(str2), ":", str2) : "?";
                            StringBuilder sbM = LogBuilders.startWithLong(bufferedPositionMs2, "health posMs=", " bufferedMs=");
                            sbM.append(bufferedDurationMs2);
                            TypeKind.appendLong(sbM, " bufferedAheadMs=", aheadMs, " maxBufferMs=");
                            LogBuilders.appendIntPair(minBufferMs, maxBufferMs, " maxBufferBytes=", " dec=", sbM);
                            sbM.append(str3);
                            sbM.append(" dropped=");
                            sbM.append(droppedFrames);
                            TypeKind.appendLong(sbM, "(+", droppedSinceLast, ") procOffsetUs=");
                            sbM.append(averageOffset);
                            sbM.append(" fps=");
                            sbM.append(f);
                            sbM.append(" videoBps=");
                            sbM.append(videoBps);
                            sbM.append(" netBps=");
                            sbM.append(bps);
                            ExoMediaPlayer.log(exoMediaPlayer2, "INFO", sbM.toString());
                        }
                    }
                }
                PlaybackItem playbackItem2 = ((ExoMediaPlayer) this.target).exoPlayer;
                // Polls every 250 ms while playing and every 1000 ms otherwise; this post also
                // happens when no player exists yet.
                long delayMs = 1000;
                if (playbackItem2 != null && playbackItem2.isPlaying()) {
                    delayMs = 250;
                }
                ((ExoMediaPlayer) this.target).mainHandler.postDelayed(this, delayMs);
                break;
            }

            case 8: {
                // Kind 8 resets the fingerprint dialog to its touch-sensor prompt; without a host
                // context it only logs a warning.
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.target;
                Context hostContext = fingerprintDialogFragment.getHostContext();
                if (hostContext == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    break;
                } else {
                    fingerprintDialogFragment.viewModel.setDialogState(1);
                    FingerprintViewModel fingerprintViewModel = fingerprintDialogFragment.viewModel;
                    String string = hostContext.getString(R.string.fingerprint_dialog_touch_sensor);
                    // The help-text holder is created on first use and then posted the new string.
                    PendingValueHolder helpText = fingerprintViewModel.helpText;
                    if (helpText == null) {
                        helpText = new PendingValueHolder();
                        fingerprintViewModel.helpText = helpText;
                    }
                    FingerprintViewModel.post(helpText, string);
                    break;
                }
            }

            case 9: {
                // Kind 9 updates only while the updater still has a host.
                PendingUpdater pendingUpdater = (PendingUpdater) this.target;
                if (pendingUpdater.host != null) {
                    pendingUpdater.update();
                    break;
                }
                break;
            }

            case 10:
                ((StateSyncer) this.target).sync(true);
                break;

            case 11: {
                Object pendingValue;
                // Kind 11 takes the pending value and resets it to NOT_SET under the lock, then
                // delivers it outside the lock. Each posted value is taken once, and delivery
                // never runs while the lock is held.
                synchronized (((PendingValueHolder) this.target).lock) {
                    pendingValue = ((PendingValueHolder) this.target).pendingValue;
                    ((PendingValueHolder) this.target).pendingValue = PendingValueHolder.NOT_SET;
                }
                ((PendingValueHolder) this.target).deliver(pendingValue);
                break;
            }

            case 12:
                ((RefreshTask) this.target).execute();
                break;

            case 13: {
                // Kind 13 is the polling loop for the native player, like kind 7 but without
                // cached ranges. It refreshes position and buffering, publishes a changed snapshot
                // and logs health. It then posts itself again until the player is released.
                if (((MdkPlayer) this.target).released.get()) {
                    break;
                }
                MdkBridge mdkBridge = ((MdkPlayer) this.target).bridge;
                if (mdkBridge != null) {
                    MdkPlayer player = (MdkPlayer) this.target;
                    // While seeking, the stored position is left alone so the poll does not
                    // overwrite the seek target; a negative native position is clamped to 0.
                    if (!player.seeking) {
                        long jPosition = mdkBridge.position();
                        if (jPosition < 0) {
                            jPosition = 0;
                        }
                        player.positionMs = jPosition;
                    }
                    ((MdkPlayer) this.target).refreshBufferedPosition();
                    ((MdkPlayer) this.target).updateState(false);
                    long positionMs = ((MdkPlayer) this.target).positionMs;
                    long bufferedMs = ((MdkPlayer) this.target).bufferedMs;
                    EmptyRanges noRanges = EmptyRanges.INSTANCE;
                    BufferSnapshot bufferSnapshot2 = new BufferSnapshot(positionMs, bufferedMs, noRanges);
                    // On a change, the UI state is copied with the new position, duration and
                    // buffered values, and the snapshot is published.
                    if (!bufferSnapshot2.equals(((MdkPlayer) this.target).lastBufferSnapshot)) {
                        MdkPlayer player2 = (MdkPlayer) this.target;
                        player2.lastBufferSnapshot = bufferSnapshot2;
                        player2.uiState = PlaybackUiState.copy(player2.uiState, false, false, false, false, false, null, null, ((MdkPlayer) this.target).positionMs, ((MdkPlayer) this.target).durationMs, ((MdkPlayer) this.target).bufferedMs, false, 0L, 0L, 0L, 0L, false, 129279);
                        ((MdkPlayer) this.target).publishBufferSnapshot(bufferSnapshot2);
                    }
                    MdkPlayer player3 = (MdkPlayer) this.target;
                    if (player3.uiState.playing) {
                        long jElapsedRealtime2 = SystemClock.elapsedRealtime();
                        long lastLogAt = player3.lastHealthLogMs;
                        // Health lines are limited to one per 5000 ms of elapsed realtime, and
                        // only while the UI state reports playing.
                        if (lastLogAt == 0 || jElapsedRealtime2 - lastLogAt >= 5000) {
                            player3.lastHealthLogMs = jElapsedRealtime2;
                            long logPositionMs = player3.positionMs;
                            long logBufferedMs = player3.bufferedMs;
                            int stalls = player3.stallCount;
                            StringBuilder sbM2 = LogBuilders.startWithLong(logPositionMs, "health posMs=", " bufferedMs=");
                            sbM2.append(logBufferedMs);
                            sbM2.append(" dec=unknown(api-unavailable) dropped=n/a stalls=");
                            sbM2.append(stalls);
                            MdkPlayer.log(player3, "INFO", sbM2.toString());
                        }
                    }
                }
                // Posts again even when the bridge is missing: after 250 ms while playing and 1000
                // ms otherwise.
                long delayMs = ((MdkPlayer) this.target).uiState.playing ? 250 : 1000;
                ((MdkPlayer) this.target).handler.postDelayed(this, delayMs);
                break;
            }

            case 14: {
                // Kind 14 samples this app's traffic counters once per second and reports speeds
                // and totals to the listener.
                if (!((NetworkSpeedMonitor) this.target).running.get()) {
                    break;
                }
                NetworkSpeedMonitor monitor = (NetworkSpeedMonitor) this.target;
                SpeedListener listener = monitor.listener;
                if (listener != null) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    long elapsedMs = jCurrentTimeMillis - monitor.lastSampleTime;
                    // Skips the sample when no time has passed, which would divide by zero, or
                    // when the clock went backwards; the next tick is still scheduled.
                    if (elapsedMs > 0) {
                        long uidRxBytes = TrafficStats.getUidRxBytes(monitor.uid);
                        // TrafficStats returns UNSUPPORTED (-1) when counters are unavailable, and
                        // that is treated as 0.
                        if (uidRxBytes == -1) {
                            uidRxBytes = 0;
                        }
                        long uidTxBytes = TrafficStats.getUidTxBytes(monitor.uid);
                        if (uidTxBytes == -1) {
                            uidTxBytes = 0;
                        }
                        long rxDelta = uidRxBytes - monitor.lastRxBytes;
                        long txDelta = uidTxBytes - monitor.lastTxBytes;
                        double downloadSpeed;
                        double uploadSpeed;
                        // Speeds are bytes per second over the elapsed interval. Example: 500000
                        // bytes received over 2000 ms gives 250000.0. A negative delta, as after a
                        // counter reset, reports both speeds as 0 but still stores the new totals.
                        if (rxDelta >= 0 && txDelta >= 0) {
                            double seconds = elapsedMs / 1000.0d;
                            downloadSpeed = rxDelta / seconds;
                            uploadSpeed = txDelta / seconds;
                            monitor.totalReceived = uidRxBytes;
                            monitor.totalSent = uidTxBytes;
                        } else {
                            monitor.totalReceived = uidRxBytes;
                            monitor.totalSent = uidTxBytes;
                            downloadSpeed = 0.0d;
                            uploadSpeed = 0.0d;
                        }
                        monitor.lastRxBytes = uidRxBytes;
                        monitor.lastTxBytes = uidTxBytes;
                        monitor.lastSampleTime = jCurrentTimeMillis;
                        // The listener receives a map with four entries keyed by name.
                        BoundsEntry[] entries = new BoundsEntry[4];
                        entries[0] = new BoundsEntry("downloadSpeed", Double.valueOf(downloadSpeed));
                        entries[1] = new BoundsEntry("uploadSpeed", Double.valueOf(uploadSpeed));
                        entries[2] = new BoundsEntry("totalReceived", Long.valueOf(monitor.totalReceived));
                        entries[3] = new BoundsEntry("totalSent", Long.valueOf(monitor.totalSent));
                        listener.onUpdate(MapUtils.mapOf(entries));
                    }
                }
                // Checked again after the listener call, which may have stopped the monitor, so no
                // tick is scheduled after a stop.
                if (!((NetworkSpeedMonitor) this.target).running.get()) {
                    break;
                }
                ((NetworkSpeedMonitor) this.target).handler.postDelayed(this, 1000L);
                break;
            }

            case 15: {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Kind 15 is a pool worker thread's main loop. It takes jobs from the shared queue
                // and runs them until the pool refuses the count update or the thread is picked to
                // shrink the pool.
                WorkerThreadPool pool = (WorkerThreadPool) this.target;
                ConcurrentHashMap.KeySetView threads = pool.threads;
                AtomicLong lastShrink = pool.lastShrinkNanos;
                PoolLogger poolLog = WorkerThreadPool.LOG;
                if (poolLog.isDebugEnabled()) {
                    poolLog.debug("Runner started for {}", pool);
                }
                boolean idle = true;
                Runnable job = null;
                try {
                    while (true) {
                        // The second argument is 1 when the previous pass ran a job and 0
                        // otherwise; a false return ends the loop.
                        if (!pool.addCounts(0, job == null ? 0 : 1)) {
                            break;
                        }
                        try {
                            idle = true;
                            job = (Runnable) pool.jobs.poll();
                            if (job == null) {
                                long idleTimeout = pool.idleTimeoutMs;
                                // Shrinking is considered only with a positive idle timeout and
                                // more idle threads than the minimum.
                                if (idleTimeout > 0L && Math.max(0, PackedCounts.idleCount(pool.counts.get())) > pool.minThreads) {
                                    long lastShrinkTime = lastShrink.get();
                                    long jNanoTime = System.nanoTime();
                                    // The compare-and-set lets only one thread claim each shrink
                                    // window. Example: with a 60000 ms timeout and the last shrink
                                    // 70 s ago, the first idle thread to swap in the current time
                                    // exits. The others then see the new time and keep waiting.
                                    if (jNanoTime - lastShrinkTime > unit.toNanos(idleTimeout) && lastShrink.compareAndSet(lastShrinkTime, jNanoTime)) {
                                        if (WorkerThreadPool.LOG.isDebugEnabled()) {
                                            WorkerThreadPool.LOG.debug("shrinking {}", pool);
                                        }
                                        break;
                                    }
                                }
                                BlockingQueue blockingQueue = pool.jobs;
                                // A non-positive timeout blocks until a job arrives. Otherwise the
                                // wait is bounded, and a timeout loops back to check counts and
                                // shrinking again.
                                job = idleTimeout <= 0L ? (Runnable) blockingQueue.take() : (Runnable) blockingQueue.poll(idleTimeout, unit);
                                if (job == null) {
                                    continue;
                                }
                            }
                            idle = false;
                            PoolLogger runLog = WorkerThreadPool.LOG;
                            if (runLog.isDebugEnabled()) {
                                runLog.debug("run {} in {}", job, pool);
                            }
                            job.run();
                            if (runLog.isDebugEnabled()) {
                                runLog.debug("ran {} in {}", job, pool);
                            }
                        } catch (InterruptedException e) {
                            PoolLogger interruptLog = WorkerThreadPool.LOG;
                            if (interruptLog.isDebugEnabled()) {
                                interruptLog.debug("interrupted {} in {}", job, pool);
                            }
                            // An interrupt ends only the current wait or job; the loop continues.
                            interruptLog.ignore(e);
                        } catch (Throwable th) {
                            // A job's failure is logged and does not end the worker.
                            WorkerThreadPool.LOG.warn(th);
                        } finally {
                            // Clears any interrupt flag left by a job so it cannot abort the next
                            // queue wait.
                            Thread.interrupted();
                        }
                    }
                } finally {
                    Thread thread = Thread.currentThread();
                    // On exit the thread leaves the set and the thread count drops by one. The
                    // idle count drops too if the thread left while idle. The pool may then start
                    // a replacement.
                    threads.remove(thread);
                    pool.addCounts(-1, idle ? -1 : 0);
                    PoolLogger exitLog = WorkerThreadPool.LOG;
                    if (exitLog.isDebugEnabled()) {
                        exitLog.debug("{} exited for {}", thread, pool);
                    }
                    pool.ensureThreads();
                }
                break;
            }

            case 16: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                if (searchAutoComplete.Q) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.Q = false;
                    break;
                }
                break;
            }

            case 17:
                drainQueue();
                break;

            case 18: {
                ActionMenuView actionMenuView = ((Toolbar) this.target).s;
                if (actionMenuView != null) {
                    OverflowMenuPresenter presenter = actionMenuView.h0;
                    if (presenter != null) {
                        presenter.dismissPopupMenus();
                    }
                    break;
                }
                break;
            }

            case 19:
                ((ApiConnection) this.target).process();
                break;

            case 20: {
                // Kind 20 disconnects the connection's client with a message that names the client
                // class and the sign-out reason.
                ApiClient apiClient = ((ApiConnection) ((ConnectionRef) this.target).connection).client;
                String message = apiClient.getClass().getName() + " disconnecting because it was signed out.";
                ((BaseApiClient) apiClient).disconnect(message);
                break;
            }

            case 21: {
                ConnectionEvent connectionEvent = new ConnectionEvent(4, null, null);
                ((ConnectionManager) this.target).handler.dispatch(connectionEvent);
                break;
            }

            case 22:
                // No work is defined for this kind.
                throw null;

            case 23: {
                // Kind 23 sets elapsed_time to 0 on every row of raw_events, since a null where
                // clause matches all rows.
                EventStore eventStore = (EventStore) this.target;
                try {
                    SQLiteDatabase database = eventStore.database();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", (Long) 0L);
                    database.update("raw_events", contentValues, null, null);
                } catch (SQLiteException e) {
                    EventLogger eventLogger = ((MeasurementServices) eventStore.services).logger;
                    MeasurementServices.checkInitialized(eventLogger);
                    eventLogger.errorLog.log(e, "Failed to remove elapsed times from raw events table");
                }
                break;
            }

            case 24: {
                // Kind 24 sets the client's connection state to 0 and reports CONNECTION_FAILED
                // both to the client and through the task's failure path.
                ServiceConnectionTask connectionTask = (ServiceConnectionTask) this.target;
                ServiceClient client = connectionTask.client;
                client.setConnectionState(0);
                ErrorCode errorCode = ErrorCodes.CONNECTION_FAILED;
                client.onConnectionFailed(24, errorCode);
                connectionTask.deliverFailure(errorCode);
                break;
            }

            case 25: {
                // Kind 25 settles a timed future from its delegate. The target is cleared before
                // acting, so a repeated run finds null and does nothing.
                TimedFuture timedFuture = (TimedFuture) this.target;
                if (timedFuture != null) {
                    DelegateFuture delegate = timedFuture.delegate;
                    if (delegate != null) {
                        this.target = null;
                        // Delegate already done: its result is copied into the future if the
                        // future holds no value yet.
                        if (delegate.isDone()) {
                            Object value = timedFuture.value;
                            if (value == null) {
                                if (delegate.isDone()) {
                                    Object resolved = TimedFuture.resolvedValueOf(delegate);
                                    // The compare-and-set from null settles the future only if
                                    // nothing else has, and only the winner runs completion.
                                    if (FutureBase.ATOMIC.casValue(timedFuture, null, resolved)) {
                                        TimedFuture.complete(timedFuture);
                                    }
                                    break;
                                }
                                SetFutureTask setFutureTask = new SetFutureTask(timedFuture, delegate);
                                if (FutureBase.ATOMIC.casValue(timedFuture, null, setFutureTask)) {
                                    try {
                                        delegate.addListener(setFutureTask, InlineExecutor.INSTANCE);
                                        break;
                                    } catch (Throwable th) {
                                        FailureValue failureValue;
                                        try {
                                            failureValue = new FailureValue(th);
                                        } catch (Exception | Error e) {
                                            failureValue = FailureValue.FALLBACK;
                                        }
                                        FutureBase.ATOMIC.casValue(timedFuture, setFutureTask, failureValue);
                                        break;
                                    }
                                }
                                value = timedFuture.value;
                            }
                            // If the future was cancelled, the cancellation is passed on to the
                            // delegate along with its interrupt flag.
                            if (value instanceof Cancellation) {
                                delegate.cancel(((Cancellation) value).wasInterrupted);
                            }
                        } else {
                            // Delegate not done: the timeout has fired. The future fails with a
                            // TimeoutError, and the delegate is cancelled with interruption even
                            // if building the message throws.
                            try {
                                Delayed timer = timedFuture.timer;
                                timedFuture.timer = null;
                                String message = "Timed out";
                                String fullMessage;
                                try {
                                    if (timer != null) {
                                        long overdueMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        // Lateness over 10 ms is added to the message. Example: a
                                        // delay of −25 ms gives "timeout delayed by 25 ms after
                                        // scheduled time", while −5 ms keeps the plain "Timed
                                        // out".
                                        if (overdueMs > 10) {
                                            message = "Timed out (timeout delayed by " + overdueMs + " ms after scheduled time)";
                                        }
                                    }
                                    fullMessage = message + ": " + delegate.toString();
                                } catch (Throwable th) {
                                    // If the delegate's toString throws, the future still fails
                                    // with the short message before the throwable propagates.
                                    TimeoutError timeoutError = new TimeoutError(message);
                                    FailureValue failureValue = new FailureValue(timeoutError);
                                    if (FutureBase.ATOMIC.casValue(timedFuture, null, failureValue)) {
                                        TimedFuture.complete(timedFuture);
                                    }
                                    throw th;
                                }
                                TimeoutError timeoutError = new TimeoutError(fullMessage);
                                if (FutureBase.ATOMIC.casValue(timedFuture, null, new FailureValue(timeoutError))) {
                                    TimedFuture.complete(timedFuture);
                                }
                            } finally {
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                break;
            }

            case 26: {
                PendingTracker tracker = (PendingTracker) this.target;
                // Kind 26 calls the listener while holding the tracker's lock.
                synchronized (tracker.lock) {
                    ((ListenerCallback) tracker.listener).onComplete();
                }
                break;
            }

            case 27:
                ((CallOwner) ((ScheduledCall) this.target).owner).handleCallback();
                break;

            case 28: {
                // Kind 28 reports the measurement service component to the client as disconnected.
                MeasurementClient measurementClient = ((ServiceConnectionHandler) this.target).client;
                Context context = ((MeasurementServices) measurementClient.services).context;
                measurementClient.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }

            default: {
                // Every kind not matched above lands here. It expects a callback holder and queues
                // a ClientTask on the measurement worker once the scheduler is confirmed
                // initialized.
                MeasurementClient measurementClient = ((ServiceConnectionHandler) ((ConnectionCallbackHolder) this.target).handler).client;
                WorkerScheduler scheduler = ((MeasurementServices) measurementClient.services).scheduler;
                MeasurementServices.checkInitialized(scheduler);
                scheduler.runOnWorker(new ClientTask(measurementClient, 0));
                break;
            }
        }
    }

    /**
     * General constructor that pairs any kind with any target; the target must have the type that
     * the kind's branch casts to.
     */
    public TaskDispatcher2(int taskKind, Object target) {
        this.taskKind = taskKind;
        this.target = target;
    }

    public TaskDispatcher2() {
        // Kind 25 with no target: until target is set, run does nothing.
        this.taskKind = 25;
    }

    public TaskDispatcher2(ConnectionManager connectionManager) {
        // Binds kind 21 to a non-null connection manager.
        this.taskKind = 21;
        Objects.requireNonNull(connectionManager);
        this.target = connectionManager;
    }

    /**
     * Binds kind 27 to the scheduled call.
     */
    public TaskDispatcher2(ScheduledCall scheduledCall, boolean flag) {
        this.taskKind = 27;
        this.target = scheduledCall;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, checked or not, propagates
        // unchanged. The declared return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
