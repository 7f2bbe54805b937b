/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind fixed at construction,
 * against the object stored in target. Several kinds form polling loops: they repost this same
 * instance through a Handler or View.postOnAnimation until a disposed, running or animating flag
 * stops them. Kinds 15 and 17 are worker loops that keep their thread until the queue has no more
 * work for it. Other kinds act once and return. Any throwable raised by a job leaves run unchanged
 * through sneakyThrow, so checked exceptions reach the caller without wrapping.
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.util.concurrent.ListenableFuture;

import com.renvorio.capyplayer.R;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge;
import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import kotlin.Result;

import me.carda.awesome_notifications.DartBackgroundExecutor;
import me.carda.awesome_notifications.core.logs.Logger;

import org.eclipse.jetty.util.AtomicBiInteger;

/**
 * The kind value cannot change after construction, but target can. Kind 25 clears target on its
 * first run, so any later run of the same instance does nothing.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects which task {@link #run()} performs; {@link #target} holds the object that task works on.
     */
    public final int kind;
    /**
     * Not final. It stays null after the no-argument constructor until a caller assigns it.
     */
    public Object target;

    /**
     * Sets kind 22. The owner argument is only checked for null and is not kept; only the provider
     * becomes the target.
     */
    public TaskRunner(
        TaskOwner owner,
        TaskCallback audioCapabilitiesProvider
    ) {
        this.kind = 22;
        Objects.requireNonNull(owner);
        this.target = audioCapabilitiesProvider;
    }

    /**
     * The flush runs while holding holder.lock, so any other block synchronized on that same lock
     * waits until the flush returns.
     */
    private void flushPending() {
        FlushHolder holder = (FlushHolder)this.target;
        synchronized (holder.lock) {
            Flushable flushable = (Flushable) holder.flushTarget;
            flushable.flush();
        }
    }

    @Override
    public void run() {
        // Checked throwables from the tasks are rethrown unchanged.
        try {
            // Each case casts target to the type its job needs. If a kind is paired with a target
            // of another type, the cast throws ClassCastException, which is rethrown as is.
            switch (this.kind) {
                case 0: {
                    HoverHostView view = (HoverHostView) this.target;
                    // Drops any queued copies of this runnable from the view first, so a replay
                    // already waiting in the queue does not fire a second time.
                    view.removeCallbacks(this);
                    MotionEvent event = view.lastMotionEvent;
                    if (event != null) {
                        int action = event.getActionMasked();
                        // The MotionEvent constants ACTION_HOVER_EXIT (10) and ACTION_UP (1) end
                        // the gesture, so nothing is replayed after them.
                        if (action == 10 || action == 1) {
                            break;
                        }
                        // Hover move and hover enter replay as hover move (7). Scroll (8) replays
                        // as hover enter (9). Any other action replays as move (2); for example, a
                        // last event of ACTION_DOWN is sent again as ACTION_MOVE.
                        switch (action) {
                            case 7:
                            case 9:
                                action = 7;
                                break;
                            case 8:
                                action = 9;
                                break;
                            default:
                                action = 2;
                        }
                        // Replays the stored event using the stored event time instead of the
                        // current clock.
                        view.sendSimulatedEvent(event, action, view.lastEventTime, false);
                    }
                    break;
                }
                case 1: {
                    ListAutoScroller scroller = (ListAutoScroller) this.target;
                    PopupListView host = scroller.targetView;
                    ClampedScroller state = scroller.scroller;
                    if (scroller.animating) {
                        // Starts a new ramp. A stop time of -1 means no ramp-down has been asked
                        // for yet. lastDeltaTime is set to the start time, so the first delta
                        // covers the time since the start.
                        if (scroller.needsReset) {
                            scroller.needsReset = false;
                            state.rampStartTime = AnimationUtils.currentAnimationTimeMillis();
                            state.rampStopTime = -1;
                            state.lastDeltaTime = state.rampStartTime;
                            state.rampStopValue = 0.5f;
                        }
                        // Ends the loop when a ramp-down was requested and its duration has
                        // passed, or when shouldAnimate says no. Clearing animating and breaking
                        // without a repost stops the chain.
                        if (state.rampStopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.rampStopTime + state.rampDownDuration || !scroller.shouldAnimate()) {
                            scroller.animating = false;
                            break;
                        }
                        // Sends the host a single synthetic ACTION_CANCEL (3) at the origin, so
                        // its own touch handling stops while the list scrolls. The event is
                        // recycled right after use.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long now2 = SystemClock.uptimeMillis();
                            MotionEvent event2 = MotionEvent.obtain(now2, now2, 3, 0.0f, 0.0f, 0);
                            host.onTouchEvent(event2);
                            event2.recycle();
                        }
                        // A lastDeltaTime of 0 means the ramp was never started, so no delta can
                        // be measured and illegalState is raised instead.
                        if (state.lastDeltaTime != 0) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float m = state.rampValueAt(now);
                            long elapsed = now - state.lastDeltaTime;
                            state.lastDeltaTime = now;
                            // Computes 4m − 4m², a curve that is 0 at m=0 and m=1 and peaks at 1
                            // when m=0.5. For example, m=0.25 gives 1 − 0.25 = 0.75.
                            float delta = m * 4 + -4 * m * m;
                            // Converts the curve to whole pixels, truncated toward zero. For
                            // example, 16 ms elapsed × 0.75 × a speed of 0.5 gives 6 pixels.
                            int i = (int) (elapsed * delta * state.scrollSpeed);
                            scroller.listView.scrollListBy(i);
                            WeakHashMap weakHashMap = ViewCompatState.tags;
                            // Reposts for the next animation frame. The loop goes on until the
                            // stop check above breaks it.
                            host.postOnAnimation(this);
                        } else ErrorUtils.illegalState("Cannot compute scroll delta before calling start()");
                    }
                    break;
                }
                case 2: {
                    BiometricFragment obj = (BiometricFragment)this.target;
                    FingerprintViewModel dialogViewModel = obj.viewModel;
                    // Creates the signal provider lazily, only on the first run. Later runs leave
                    // the existing instance in place.
                    if (dialogViewModel.signalProvider == null) {
                        dialogViewModel.signalProvider = new SignalProvider();
                        return;
                    } else {
                        return;
                    }
                }
                case 3: {
                    BottomSheetBehavior s = (BottomSheetBehavior)((SheetStateHolder)this.target).behavior;
                    int i = s.getSaveFlags();
                    // The save flags are reset to 0 only when they currently equal 2. Any other
                    // value is left alone.
                    if (i == 2 && i != 0) {
                        s.setSaveFlags(0);
                        return;
                    } else {
                        return;
                    }
                }
                case 4: {
                    final String TAG = "DartBackgroundExec";
                    Logger.i(TAG, "Shutting down background FlutterEngine instance.");
                    DartBackgroundExecutor dartBackgroundExecutor = (DartBackgroundExecutor) this.target;
                    // The engine reference is nulled after destroy, so a repeated run only writes
                    // the two log lines.
                    if (dartBackgroundExecutor.backgroundFlutterEngine != null) {
                        dartBackgroundExecutor.backgroundFlutterEngine.destroy();
                        dartBackgroundExecutor.backgroundFlutterEngine = null;
                    }
                    Logger.i(TAG, "FlutterEngine instance terminated.");
                    return;
                }
                case 5: {
                    BaseDialogFragment obj2 = (BaseDialogFragment)this.target;
                    // Passes the fragment's dialog to its dismiss listener. The listener field
                    // must be set, or the call fails.
                    obj2.dismissListener.onDismiss(obj2.dialog);
                    return;
                }
                case 6: {
                    PopupListView host = (PopupListView) this.target;
                    // Clears the pending hover check before refreshing the drawable state, so the
                    // refresh sees that no check is outstanding.
                    host.pendingHoverCheck = null;
                    host.drawableStateChanged();
                    return;
                }
                case 7: {
                    ExoKernel kernel = (ExoKernel) this.target;
                    // Once disposed is set, the run returns without reposting, which ends the
                    // polling loop for good.
                    if (!kernel.disposed.get()) {
                        ExoKernel obj3 = (ExoKernel)this.target;
                        ExoPlayer player = obj3.player;
                        if (player != null) {
                            obj3.updateState(player);
                            // The position event is emitted only when it differs from the last one
                            // emitted. Ticks that see an unchanged position and buffer, such as
                            // while paused, send nothing.
                            PositionChangedEvent eg = new PositionChangedEvent(player.getCurrentPosition(), player.getBufferedPosition(), Collections.emptyList());
                            if (!eg.equals(((ExoKernel)this.target).lastPositionEvent)) {
                                ((ExoKernel)this.target).lastPositionEvent = eg;
                                ((ExoKernel)this.target).emit(eg);
                            }
                            ExoKernel privateObj = (ExoKernel)this.target;
                            // Health lines are written only while the player is playing and in
                            // media3's STATE_READY (3).
                            if (player.isPlaying() && player.getPlaybackState() == 3) {
                                long nowElapsedMs = SystemClock.elapsedRealtime();
                                // Throttles health lines to one per 5000 ms; a stored time of 0
                                // lets the first line through at once. For example, with a last
                                // time of 10000, a tick at 14000 is skipped and one at 15000 logs.
                                if (privateObj.lastHealthLogMs == 0L || nowElapsedMs - privateObj.lastHealthLogMs >= 5000L) {
                                    privateObj.lastHealthLogMs = nowElapsedMs;
                                    long droppedTotal = privateObj.droppedFrames;
                                    // Counts frames dropped since the previous health line.
                                    // Storing the total makes the next delta start from here.
                                    long droppedDelta = droppedTotal - privateObj.lastDroppedFrames;
                                    privateObj.lastDroppedFrames = droppedTotal;
                                    // An integer mean of the processing offsets. It falls back to
                                    // 0 when no samples exist, which avoids dividing by zero.
                                    long avgProc = privateObj.procCount > 0L ? privateObj.procSum / privateObj.procCount : 0L;
                                    Format videoFormat = player.getVideoFormat();
                                    float fps = 0.0f;
                                    if (videoFormat != null) {
                                        fps = videoFormat.frameRate;
                                    }
                                    // Any throwable from the bandwidth meter is caught and stored
                                    // as a Result.Failure, which is reported as 0 below.
                                    Object received;
                                    try {
                                        received = DefaultBandwidthMeter.getSingletonInstance(privateObj.appContext).getBitrateEstimate();
                                    } catch (Throwable th) {
                                        received = new Result.Failure(th);
                                    }
                                    Long zero = 0L;
                                    long nowRxBytes = ((Number)(received instanceof Result.Failure ? zero : received)).longValue();
                                    // Clamped so a buffered position behind the playhead never
                                    // reports a negative amount ahead.
                                    long bufferedAheadMs = player.getBufferedPosition() - player.getCurrentPosition();
                                    if (bufferedAheadMs < 0L) {
                                        bufferedAheadMs = 0L;
                                    }
                                    // A negative Format bitrate, which means the value is unknown,
                                    // is reported as 0.
                                    int videoBitrateBps = videoFormat != null && videoFormat.bitrate >= 0 ? videoFormat.bitrate : 0;
                                    long posMs = player.getCurrentPosition();
                                    long bufferedMs = player.getBufferedPosition();
                                    // With no buffer config, both buffer limits are reported as 0.
                                    int maxBufferMs = privateObj.bufferConfig != null ? privateObj.bufferConfig.maxBufferMs : 0;
                                    int maxBufferBytes = privateObj.bufferConfig != null ? privateObj.bufferConfig.maxBufferBytes : 0;
                                    // A "?" marks an unknown decoder mode. Otherwise the value is
                                    // the decoder kind and the mode joined by a colon.
                                    String decStr = "?";
                                    if (privateObj.decoderMode != null) {
                                        decStr = StringFormatter.join(ExoKernel.decoderKind(privateObj.decoderMode), ":", privateObj.decoderMode);
                                    }
                                    // Builds one space-separated key=value line, so each health
                                    // sample appears as a single log entry.
                                    StringBuilder sb = new StringBuilder("health posMs=").append(posMs).append(" bufferedMs=");
                                    sb.append(bufferedMs);
                                    AppendHelper.appendLong(sb, " bufferedAheadMs=", bufferedAheadMs, " maxBufferMs=");
                                    sb.append(maxBufferMs).append(" maxBufferBytes=").append(maxBufferBytes).append(" dec=");
                                    sb.append(decStr);
                                    sb.append(" dropped=");
                                    sb.append(droppedTotal);
                                    AppendHelper.appendLong(sb, "(+", droppedDelta, ") procOffsetUs=");
                                    sb.append(avgProc)
                                        .append(" fps=").append(fps)
                                        .append(" videoBps=").append(videoBitrateBps)
                                        .append(" netBps=").append(nowRxBytes);
                                    ExoKernel.log(privateObj, "INFO", sb.toString());
                                }
                            }
                        }
                        ExoPlayer p3 = ((ExoKernel)this.target).player;
                        // Live streams poll every 250 ms, others every 1000 ms. Once disposed is
                        // set, the chain stops because nothing reposts.
                        long interval = (p3 != null && p3.isCurrentMediaItemLive()) ? 250L : 1000L;
                        ((ExoKernel)this.target).mainHandler.postDelayed(this, interval);
                        return;
                    } else {
                        return;
                    }
                }
                case 8: {
                    FingerprintDialogFragment dialog = (FingerprintDialogFragment) this.target;
                    Context context = dialog.getContext();
                    // Without a context the prompt string cannot be loaded, so the reset is
                    // skipped and only a warning is logged.
                    if (context == null) {
                        Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    } else {
                        // Sets the dialog state to 1 before publishing the touch-sensor prompt as
                        // the help message.
                        dialog.viewModel.setDialogState(1);
                        FingerprintViewModel dialogViewModel2 = dialog.viewModel;
                        String string = context.getString(R.string.fingerprint_dialog_touch_sensor);
                        PendingValueHolder valueHolder = dialogViewModel2.helpMessage;
                        // The help message holder is created on first use and then reused by later
                        // resets.
                        if (valueHolder == null) {
                            valueHolder = new PendingValueHolder();
                            dialogViewModel2.helpMessage = valueHolder;
                        }
                        FingerprintViewModel.updateValue(valueHolder, string);
                    }
                    return;
                }
                case 9: {
                    PendingUpdater controller = (PendingUpdater) this.target;
                    // The update runs only while a host is attached; otherwise the run does
                    // nothing.
                    if (controller.host != null) {
                        controller.update();
                        return;
                    }
                    return;
                }
                case 10: {
                    StateSyncer controllerHolder = (StateSyncer) this.target;
                    controllerHolder.sync(true);
                    return;
                }
                case 11: {
                    final PendingValueHolder valueHolder2 = (PendingValueHolder) this.target;
                    Object temp;
                    // Takes the pending value and resets the slot to NOT_SET in one locked step,
                    // so a value set afterwards is kept for the next run rather than lost.
                    synchronized (valueHolder2.lock) {
                        temp = valueHolder2.pendingValue;
                        valueHolder2.pendingValue = PendingValueHolder.NOT_SET;
                    }
                    // Delivers outside the lock, so the lock is not held while deliver runs.
                    valueHolder2.deliver(temp);
                    return;
                }
                case 12: {
                    Releasable releasable = (Releasable) this.target;
                    releasable.release();
                    return;
                }
                case 13: {
                    MdkPlayerCore core = (MdkPlayerCore) this.target;
                    // A disposed core returns without reposting, which ends the loop.
                    if (!core.disposed.get()) {
                        MdkBridge bridge = core.bridge;
                        if (bridge != null) {
                            // While a seek is in flight, the last known position is kept instead
                            // of being read from the bridge. A negative position from the bridge
                            // is clamped to 0.
                            if (core.activeSeekRequestId == null) {
                                long posRaw = bridge.position();
                                core.lastPosition = posRaw < 0L ? 0L : posRaw;
                            }
                            core.updateBufferedPosition();
                            // Completion is checked before the event is built, with the positions
                            // refreshed just above.
                            core.checkCompletion(false);
                            PositionChangedEvent eg = new PositionChangedEvent(core.lastPosition, core.lastBuffered);
                            if (!eg.equals(core.lastEmitted)) {
                                core.lastEmitted = eg;
                                // Each time an event is emitted, playbackState is rebuilt through
                                // copy with the latest position, duration and buffered values.
                                core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false, null, null, core.lastPosition, core.lastDuration, core.lastBuffered, false, 0L, 0L, 0L, 0L, false, 129279);
                                core.emitEvent(eg);
                            }
                            if (core.playbackState.isPlaying) {
                                long nowElapsedMs = SystemClock.elapsedRealtime();
                                // The health line is throttled to one per 5000 ms, and the first is
                                // sent at once.
                                if (core.lastHealthLogMs == 0L
                                        || nowElapsedMs - core.lastHealthLogMs >= 5000L) {
                                    core.lastHealthLogMs = nowElapsedMs;
                                    long posMs = core.lastPosition;
                                    long bufferedMs2 = core.lastBuffered;
                                    int stalls = core.stallCount;
                                    core.logToMdk("INFO",
                                            BuilderHelper.begin(posMs, "health posMs=", " bufferedMs=").append(bufferedMs2)
                                            .append(" dec=unknown(api-unavailable) dropped=n/a stalls=").append(stalls)
                                            .toString());
                                }
                            }
                        }
                        // Reposts even when the bridge is null, so polling continues until
                        // disposal. It runs faster while playing (250 ms) than otherwise (1000
                        // ms).
                        long interval = core.playbackState.isPlaying ? 250L : 1000L;
                        core.playbackHandler.postDelayed(this, interval);
                    }
                    return;
                }
                case 14: {
                    NetworkSpeedMonitor monitor = (NetworkSpeedMonitor) this.target;
                    // A stopped monitor returns without reposting, which ends the loop.
                    if (!monitor.running.get()) return;
                    SpeedListener listener = monitor.listener;
                    if (listener != null) {
                        long now = System.currentTimeMillis();
                        long timeDiff = now - monitor.lastSampleTime;
                        // A zero or negative time gap skips the sample and leaves the baselines
                        // untouched. This avoids dividing by zero when the wall clock stalls or
                        // steps back.
                        if (timeDiff > 0) {
                            long currentRx = TrafficStats.getUidRxBytes(monitor.uid);
                            // TrafficStats.UNSUPPORTED (-1) is counted as 0 bytes.
                            if (currentRx == -1) currentRx = 0;
                            long currentTx = TrafficStats.getUidTxBytes(monitor.uid);
                            if (currentTx == -1) currentTx = 0;
                            long rxDiff = currentRx - monitor.lastRxBytes;
                            long txDiff = currentTx - monitor.lastTxBytes;
                            double downloadSpeed;
                            double uploadSpeed;
                            // A drop in either counter, for example after the counters reset,
                            // reports 0 for both speeds. The totals and baselines are still moved
                            // to the new counter values.
                            if (rxDiff >= 0 && txDiff >= 0) {
                                // Gives bytes per second. For example, 250000 bytes over 500 ms is
                                // 250000 / 0.5 = 500000.
                                downloadSpeed = rxDiff / (timeDiff / 1000.0);
                                uploadSpeed = txDiff / (timeDiff / 1000.0);
                                monitor.totalReceived = currentRx;
                                monitor.totalSent = currentTx;
                            } else {
                                downloadSpeed = 0.0;
                                uploadSpeed = 0.0;
                                monitor.totalReceived = currentRx;
                                monitor.totalSent = currentTx;
                            }
                            monitor.lastRxBytes = currentRx;
                            monitor.lastTxBytes = currentTx;
                            monitor.lastSampleTime = now;
                            // The listener gets both speeds plus the raw cumulative counters,
                            // keyed by name.
                            Pair2[] pairs = new Pair2[4];
                            pairs[0] = new Pair2("downloadSpeed", Double.valueOf(downloadSpeed));
                            pairs[1] = new Pair2("uploadSpeed", Double.valueOf(uploadSpeed));
                            pairs[2] = new Pair2("totalReceived", Long.valueOf(monitor.totalReceived));
                            pairs[3] = new Pair2("totalSent", Long.valueOf(monitor.totalSent));
                            listener.onUpdate(MapFactory.mapOf(pairs));
                        }
                    }
                    // Repeats once per second while running, even when no listener is set, so a
                    // listener attached later starts getting updates.
                    if (monitor.running.get()) {
                        monitor.handler.postDelayed(this, 1000L);
                    }
                    return;
                }
                case 15: {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    WorkerThreadPool pool = (WorkerThreadPool) this.target;
                    ConcurrentHashMap.KeySetView threads = pool.threads;
                    AtomicLong lastShrink = pool.lastShrinkNanos;
                    if (WorkerThreadPool.LOG.isDebugEnabled()) {
                        WorkerThreadPool.LOG.debug("Runner started for {}", pool);
                    }
                    // True while this runner waits for a job rather than running one.
                    boolean idle = true;
                    Runnable job = null;
                    try {
                        // The loop lasts while addCounts returns true. The second delta is 1 only
                        // when a job from the previous pass is still held, and 0 on the first pass
                        // or after an empty wait.
                        while (pool.addCounts(0, job == null ? 0 : 1)) {
                            idle = true;
                            try {
                                // Tries a non-blocking poll first, so queued work is taken without
                                // waiting.
                                job = (Runnable) pool.jobs.poll();
                                if (job == null) {
                                    long idleTimeout = pool.idleTimeoutMs;
                                    // Shrinking is considered only with a positive idle timeout
                                    // and when the high half of the packed counts, read through
                                    // Jetty's AtomicBiInteger.getHi and floored at 0, exceeds
                                    // minThreads.
                                    if (idleTimeout > 0L
                                            && Math.max(0, AtomicBiInteger.getHi(pool.counts.get())) > pool.minThreads) {
                                        long last = lastShrink.get();
                                        long now = System.nanoTime();
                                        // Only the thread that wins the compare-and-set on
                                        // lastShrink exits, so idle workers leave one per timeout
                                        // period. For example, with a 60 s timeout and the last
                                        // shrink 70 s ago, one worker leaves and the others see
                                        // the fresh time.
                                        if (now - last > unit.toNanos(idleTimeout) && lastShrink.compareAndSet(last, now)) {
                                            if (WorkerThreadPool.LOG.isDebugEnabled()) {
                                                WorkerThreadPool.LOG.debug("shrinking {}", pool);
                                            }
                                            break;
                                        }
                                    }
                                    BlockingQueue jobs = pool.jobs;
                                    // A timeout of 0 or less blocks until a job arrives. Otherwise
                                    // the wait is bounded, and an empty result goes back to the
                                    // loop condition.
                                    job = idleTimeout <= 0L ? (Runnable) jobs.take()
                                            : (Runnable) jobs.poll(idleTimeout, unit);
                                    if (job == null) {
                                        continue;
                                    }
                                }
                                idle = false;
                                if (WorkerThreadPool.LOG.isDebugEnabled()) {
                                    WorkerThreadPool.LOG.debug("run {} in {}", job, pool);
                                }
                                job.run();
                                if (WorkerThreadPool.LOG.isDebugEnabled()) {
                                    WorkerThreadPool.LOG.debug("ran {} in {}", job, pool);
                                }
                            } catch (InterruptedException interruptedException) {
                                if (WorkerThreadPool.LOG.isDebugEnabled()) {
                                    WorkerThreadPool.LOG.debug("interrupted {} in {}", job, pool);
                                }
                                WorkerThreadPool.LOG.ignore(interruptedException);
                            } catch (Throwable th) {
                                WorkerThreadPool.LOG.warn(th);
                            } finally {
                                // Clears the interrupt flag after every pass, so an interrupt
                                // raised by one job does not cut short the next wait.
                                Thread.interrupted();
                            }
                        }
                    } finally {
                        // Runs whether the loop ended by shrinking, by addCounts returning false,
                        // or by an escaping error. The idle flag decides whether the idle count is
                        // lowered too.
                        Thread thread = Thread.currentThread();
                        threads.remove(thread);
                        pool.addCounts(-1, idle ? -1 : 0);
                        if (WorkerThreadPool.LOG.isDebugEnabled()) {
                            WorkerThreadPool.LOG.debug("{} exited for {}", thread, pool);
                        }
                        // Called after every exit of this worker, so the pool can check its thread
                        // count once this one is gone.
                        pool.ensureThreads();
                    }
                    return;
                }
                case 16: {
                    SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                    // appcompat keeps the pending-request flag private; the field's focus stands
                    // in for it.
                    boolean newVisibility = autoComplete.hasFocus();
                    // Shows the soft keyboard only if the field still has focus when this runs.
                    if (newVisibility) {
                        InputMethodManager imm = (InputMethodManager)autoComplete.getContext().getSystemService("input_method");
                        imm.showSoftInput(autoComplete, 0);
                    }
                    return;
                }
                case 17: {
                    BackgroundTaskRunner queue = (BackgroundTaskRunner) this.target;
                    QueuedTask task;

                    // The busy count and the first task fetch share one monitor block on the
                    // queue.
                    synchronized(queue) {
                        ++queue.busyRunners;
                        task = queue.awaitTaskToRun();
                    }

                    // A null task means there is no work now, so the runner returns and keeps the
                    // thread's name.
                    if (task != null) {
                        Thread currentThread = Thread.currentThread();
                        String oldThreadName = currentThread.getName();
                        BackgroundTaskRunner queue2 = queue;

                        try {
                            while (true) {
                                QueuedTask task2 = task;
                                try {
                                    // The thread carries the task's name while it runs; the
                                    // finally block below restores the old name.
                                    currentThread.setName(task2.name);
                                    java.util.logging.Logger logger = queue2.logger;
                                    TaskQueueHandle info = task2.queue;
                                    boolean logged = logger.isLoggable(Level.FINE);
                                    // Timing and start or finish messages are produced only when
                                    // FINE logging is enabled, so no clock reads happen otherwise.
                                    long startNs = -1L;
                                    if (logged) {
                                        startNs = System.nanoTime();
                                        TaskLog.log(logger, task2, info, "starting");
                                    }

                                    long delayNs;
                                    try {
                                        // The delay returned by runOnce is handed to afterRun,
                                        // which receives it together with the success flag.
                                        delayNs = task2.runOnce();
                                    } catch (Throwable runFailure) {
                                        if (logged) {
                                            TaskLog.log(logger, task2, info, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs));
                                        }
                                        // The failure is logged here, then rethrown to the outer
                                        // catch so the queue learns of it.
                                        throw runFailure;
                                    }
                                    if (logged) {
                                        TaskLog.log(logger, task2, info, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNs));
                                    }

                                    // Reporting the finished run and taking the next task happen
                                    // in one block synchronized on the queue.
                                    synchronized(queue2) {
                                        queue2.afterRun(task2, delayNs, true);
                                        task = queue2.awaitTaskToRun();
                                    }
                                } catch (Throwable failure) {
                                    // A failed run is reported with a delay of -1 and a false
                                    // success flag.
                                    synchronized(queue2) {
                                        queue2.afterRun(task2, -1L, false);
                                    }

                                    // An InterruptedException restores the interrupt flag and ends
                                    // the runner quietly. Any other failure leaves run after the
                                    // name is restored.
                                    if (!(failure instanceof InterruptedException)) {
                                        throw failure;
                                    }
                                    Thread.currentThread().interrupt();
                                    return;
                                }

                                // The runner stops once awaitTaskToRun has no next task.
                                if (task == null) {
                                    return;
                                }
                            }
                        } finally {
                            currentThread.setName(oldThreadName);
                        }
                    }
                    return;
                }
                case 18: {
                    ((Toolbar) this.target).showOverflowMenu();
                    return;
                }
                case 19: {
                    ApiConnection holder = (ApiConnection) this.target;
                    holder.process();
                    return;
                }
                case 20: {
                    final Object connection = ((ApiConnection) ((ConnectionRef) this.target).connection).client;
                    // The disconnect reason names the client's runtime class.
                    final String concat = connection.getClass().getName().concat(" disconnecting because it was signed out.");
                    ((BaseApiClient) connection).disconnect(concat);
                    return;
                }
                case 21: {
                    // Dispatches a connection event with code 4 and no other data.
                    ConnectionEvent state2 = new ConnectionEvent(4, null, null);
                    ConnectionManager viewModelHolder = (ConnectionManager)this.target;
                    viewModelHolder.handler.dispatch(state2);
                    return;
                }
                case 22:
                    throw new NullPointerException();
                case 23: {
                    AnalyticsIdStore store = (AnalyticsIdStore) this.target;
                    try {
                        SQLiteDatabase database = store.database();
                        ContentValues elapsedTime = new ContentValues();
                        elapsedTime.put("elapsed_time", Long.valueOf(0L));
                        // With null where arguments, SQLite's update sets elapsed_time to 0 in
                        // every raw_events row.
                        database.update("raw_events", elapsedTime, null, null);
                    } catch (SQLiteException exception) {
                        MeasurementServices.Logger logger = ((MeasurementServices) store.services).logger;
                        MeasurementServices.checkInitialized(logger);
                        logger.errorLog.log(exception, "Failed to remove elapsed times from raw events table");
                    }
                    return;
                }
                case 24: {
                    ClientConnector clientConnector = (ClientConnector) this.target;
                    final BillingConnection client = clientConnector.client;
                    // Resets the client state to 0, logs the success result under code 24, then
                    // hands the same result to the connector.
                    client.setState(0);
                    final ResponseResult resultOk = ResultConstants.resultOk;
                    client.logResult(24, resultOk);
                    clientConnector.deliver(resultOk);
                    return;
                }
                case 25: {
                    final TimedFuture task7 = (TimedFuture)this.target;
                    // A null target, as after a first run or with the no-argument constructor
                    // before assignment, makes the run return at once.
                    if (task7 != null) {
                        ListenableFuture future = task7.delegate;
                        if (future != null) {
                            // Target is cleared before acting, so only the first run can time the
                            // future out or copy its result.
                            this.target = null;
                            if (!future.isDone()) {
                                try {
                                    Delayed timer = task7.timer;
                                    task7.timer = null;
                                    String message = "Timed out";
                                    try {
                                        if (timer != null) {
                                            // After the scheduled time, getDelay is negative, and
                                            // its absolute value is how late the timeout fired.
                                            // For example, -25 ms adds "timeout delayed by 25 ms"
                                            // to the message.
                                            long overrun = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                            if (overrun > 10L) {
                                                message = "Timed out (timeout delayed by " + overrun
                                                        + " ms after scheduled time)";
                                            }
                                        }
                                        // Appends the delegate's own description to help show what
                                        // timed out.
                                        message = message + ": " + future.toString();
                                    } finally {
                                        TimeoutError timedOut = new TimeoutError(message);
                                        FailureValue failed = new FailureValue(timedOut);
                                        // The compare-and-set from null succeeds only if nothing
                                        // has completed this future yet, so a result that arrived
                                        // first is kept.
                                        if (FutureBase.ATOMIC.casValue(task7, null, failed)) {
                                            TimedFuture.complete(task7);
                                        }
                                    }
                                } finally {
                                    // The delegate is cancelled with interruption even if building
                                    // the message throws.
                                    future.cancel(true);
                                }
                                return;
                            }
                            // The delegate is done here, so its result is copied into this future,
                            // again only if this future has no value yet.
                            Object value = task7.value;
                            if (value == null) {
                                if (future.isDone()) {
                                    final Object value2 = TimedFuture.resolvedValueOf(future);
                                    if (FutureBase.ATOMIC.casValue(task7, null, value2)) {
                                        TimedFuture.complete(task7);
                                    }
                                    return;
                                }
                                // Installs a SetFutureTask as a placeholder value and listens on
                                // the delegate with an inline executor.
                                final SetFutureTask obj4 = new SetFutureTask(task7, future);
                                if (FutureBase.ATOMIC.casValue(task7, null, obj4)) {
                                    try {
                                        future.addListener(obj4, InlineExecutor.INSTANCE);
                                        return;
                                    } catch (Throwable t) {
                                        FailureValue failed2;
                                        try {
                                            failed2 = new FailureValue(t);
                                        } catch (Exception | Error error) {
                                            failed2 = FailureValue.FALLBACK;
                                        }
                                        FutureBase.ATOMIC.casValue(task7, obj4, failed2);
                                        return;
                                    }
                                }
                                value = task7.value;
                            }
                            // If this future was already cancelled, the delegate is cancelled too,
                            // with the same interrupt choice.
                            if (value instanceof Cancellation) {
                                future.cancel(((Cancellation)value).wasInterrupted);
                            }
                        }
                    }
                    return;
                }
                case 26:
                    this.flushPending();
                    return;
                case 27: {
                    final AnalyticsCore core2 = (AnalyticsCore)((CoreHolder)this.target).core;
                    core2.flush();
                    return;
                }
                case 28: {
                    final MeasurementClient measurement = ((MeasurementConnection) this.target).client;
                    // Binds the measurement service component named by that class string in the
                    // services' context.
                    measurement.bindService(new ComponentName(((MeasurementServices) measurement.services).context, "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
                default: {
                    final MeasurementClient measurement2 = ((MeasurementConnection)((ConnectionCallbackHolder)this.target).handler).client;
                    final WorkerScheduler scheduler = ((MeasurementServices) measurement2.services).scheduler;
                    // The scheduler must be initialized before work is queued on it.
                    MeasurementServices.checkInitialized(scheduler);
                    scheduler.runOnWorker(new MeasurementClient.Task(measurement2, 0));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler and
            // is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The kind is not range-checked. Any value without a case, negatives included, runs the
     * default branch.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind 25 and leaves target null until it is assigned.
     */
    public TaskRunner() {
        this.kind = 25;
    }

    public TaskRunner(ConnectionManager viewModelHolder) {
        this.kind = 21;
        Objects.requireNonNull(viewModelHolder);
        this.target = viewModelHolder;
    }

    public TaskRunner(CoreHolder coreHolder, boolean unused) {
        this.kind = 27;
        this.target = coreHolder;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
