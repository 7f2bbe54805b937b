/*
 * Packs one deferred action and its two arguments into a Runnable, and kind chooses in run which
 * action is taken and how firstArg and secondArg are cast. The actions include Firebase app
 * disposal and option loading, replies to channel listeners, queueing work on a crash-reporting
 * session, track and resource updates, servlet async listener fan-out, playback metrics reporting,
 * subtitle errors, connectivity monitoring and closing a playback log. Each case casts only its
 * own two arguments, so a wrong pairing of kind and argument types fails with a ClassCastException
 * when run is called, not at construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.BufferedWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import javax.servlet.AsyncEvent;
import javax.servlet.AsyncListener;

import kotlin.Result;

import kotlin.Unit;
import org.jupnp.model.UnsupportedDataException;
import org.jupnp.model.gena.RemoteGENASubscription;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 to 28 have their own case in run; every other value, negatives included, goes to
     * the default GENA subscription case.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchRunnable2(Object firstArg, Object secondArg, int i) {
        this.kind = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // Only case 25 uses this starting value.
        int networkType = 3;
        Unit unit = Unit.INSTANCE;
        final Object background = this.firstArg;
        final Object obj = this.secondArg;
        switch (i) {
            // Disposes the named app; an IllegalStateException from lookup or dispose is reported
            // as success, like a normal dispose, while any other exception fails the completer.
            case 0:
                String str = (String) background;
                TaskCompleter taskCompleter = (TaskCompleter) obj;
                try {
                    FirebaseAppInitializer.lookup(str).dispose();
                    taskCompleter.setResult(unit);
                } catch (IllegalStateException e) {
                    taskCompleter.setResult(unit);
                } catch (Exception e2) {
                    taskCompleter.setException(e2);
                }
                break;
            case 1:
                Context context = (Context) background;
                TaskCompleter taskCompleter2 = (TaskCompleter) obj;
                try {
                    // A null context is turned into an exception inside the try, so it reaches the
                    // completer as a failure instead of escaping run.
                    if (context == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    FirebaseAppOptions firebaseAppOptions = FirebaseAppOptions.fromResources(context);
                    if (firebaseAppOptions == null) {
                        taskCompleter2.setException(new Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
                    } else {
                        taskCompleter2.setResult(InitCallback.toResult(firebaseAppOptions));
                    }
                } catch (Exception e3) {
                    taskCompleter2.setException(e3);
                }
                break;
            case 2:
                ((Consumer<String>) obj).accept((String) background);
                break;
            case 3:
                String str2 = (String) background;
                SwitchGuard errorReplyWrapper = (SwitchGuard) obj;
                // The task is only submitted here, so the unit reply means queued, not finished;
                // failing to get the session or to submit reaches the reply as a Result.Failure.
                try {
                    CrashReporter session = AppRegistry.getInstance().session;
                    ((TaskQueue) session.runtime.queue).submit(new SwitchTask(session, str2, 17));
                    errorReplyWrapper.invoke(unit);
                } catch (Exception e4) {
                    errorReplyWrapper.invoke(new Result.Failure(e4));
                }
                break;
            case 4:
                String str3 = (String) background;
                SwitchGuard errorReplyWrapper2 = (SwitchGuard) obj;
                try {
                    CrashReporter session2 = AppRegistry.getInstance().session;
                    // Elapsed time is taken now, on this thread, so it runs from session start to
                    // this call and not to when the queued task executes.
                    long elapsedMillis = System.currentTimeMillis() - session2.startTime;
                    ((TaskQueue) session2.runtime.queue).execute(new TimedTask(session2, elapsedMillis, str3));
                    errorReplyWrapper2.invoke(unit);
                } catch (Exception e5) {
                    errorReplyWrapper2.invoke(new Result.Failure(e5));
                }
                break;
            case 5:
                ((MainThreadCallback) background).listener.success(obj);
                break;
            case 6:
                ((ResumeTarget) background).resume((ResumeValue) obj);
                break;
            case 7:
                TrackSelectionController trackSelectionController = (TrackSelectionController) obj;
                String str4 = (String) background;
                // The started flag is checked before the id leaves the exclusions; a new selection
                // is made only when candidates exist, passing Long.MIN_VALUE + 1 as the time
                // argument.
                MediaUtil.checkState(trackSelectionController.started);
                trackSelectionController.excludedIds.remove(str4);
                if (trackSelectionController.candidates != null) {
                    trackSelectionController.selectTrack(-9223372036854775807L);
                }
                break;
            case 8:
                ResourceBinding resourceBinding = (ResourceBinding) background;
                ResourceUriRequest resourceRequest = (ResourceUriRequest) obj;
                ResourceManager resourceManager = resourceBinding.manager;
                Uri uri = resourceRequest.uri;
                // Entries are keyed by URI; a URI with no entry is ignored.
                ResourceEntry resourceEntry = (ResourceEntry) ((ResourceIndex) resourceManager.index).store.entries.get(uri);
                if (resourceEntry != null) {
                    resourceEntry.update(true, uri);
                }
                break;
            case 9:
                List list = (List) background;
                AsyncEvent asyncResult = (AsyncEvent) obj;
                Logger2 logger2 = new Logger2("HttpChannelState");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AsyncListener completionListener = (AsyncListener) it.next();
                    // Each listener is called in its own try, so a throwing listener is logged and
                    // the rest still get onError.
                    try {
                        completionListener.onError(asyncResult);
                    } catch (Throwable th) {
                        logger2.warn(th + " while invoking onError listener " + completionListener);
                        logger2.error(th);
                    }
                }
                break;
            case 10:
                ArrayList arrayList = (ArrayList) background;
                AsyncEvent asyncResult2 = (AsyncEvent) obj;
                Logger2 logger22 = new Logger2("HttpChannelState");
                // Same fan-out for onComplete, walking the ArrayList by index with the size read
                // once before the loop.
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    AsyncListener completionListener2 = (AsyncListener) obj2;
                    try {
                        completionListener2.onComplete(asyncResult2);
                    } catch (Throwable th2) {
                        logger22.warn(th2 + " while invoking onComplete listener " + completionListener2);
                        logger22.error(th2);
                    }
                }
                break;
            case 11:
                ((BufferWriter) background).sink.write((ByteBuffer) obj);
                break;
            case 12:
                JobService jobService = (JobInfoSchedulerService) background;
                JobParameters jobParameters = (JobParameters) obj;
                // Passing false tells the job scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            case 13:
                ImageListener imageListener = (ImageListener) background;
                Map map = (Map) obj;
                ThreadPoolExecutor threadPoolExecutor = PlayerFragment.backgroundExecutor;
                imageListener.success(map);
                break;
            case 14:
                IncomingFile cachedFile = (IncomingFile) background;
                ImageListener imageListener2 = (ImageListener) obj;
                ThreadPoolExecutor threadPoolExecutor2 = PlayerFragment.backgroundExecutor;
                // A null file means the content URI could not be cached and is reported as a
                // RESOLVE_FAILED error; otherwise the listener gets a map with path and
                // displayName.
                if (cachedFile == null) {
                    imageListener2.error("RESOLVE_FAILED", "Failed to cache content uri", null);
                } else {
                    imageListener2.success(MapFactory.mapOf(new Pair2("path", cachedFile.path), new Pair2("displayName", cachedFile.displayName)));
                }
                break;
            // Cases 15 to 19 each hand one platform media metrics event type to the recorder's
            // metrics manager unchanged.
            case 15:
                ((MetricsRecorder) background).metricsManager.reportTrackChangeEvent((TrackChangeEvent) obj);
                break;
            case 16:
                ((MetricsRecorder) background).metricsManager.reportNetworkEvent((NetworkEvent) obj);
                break;
            case 17:
                ((MetricsRecorder) background).metricsManager.reportPlaybackErrorEvent((PlaybackErrorEvent) obj);
                break;
            case 18:
                ((MetricsRecorder) background).metricsManager.reportPlaybackMetrics((PlaybackMetrics) obj);
                break;
            case 19:
                ((MetricsRecorder) background).metricsManager.reportPlaybackStateEvent((PlaybackStateEvent) obj);
                break;
            case 20:
                ((androidx.media3.common.util.Consumer<AnalyticsListener>) background).accept((AnalyticsListener) obj);
                break;
            case 21:
                ImageListener imageListener3 = ((MainThreadCallback) background).listener;
                try {
                    // An OutOfMemoryError thrown while delivering the result becomes an
                    // out_of_memory error for the listener; other throwables propagate out of run.
                    imageListener3.success(obj);
                } catch (OutOfMemoryError e6) {
                    imageListener3.error("out_of_memory", "Selected files are too large to load into memory.", null);
                }
                break;
            case 22:
                MpvPlayerCore mpvPlayerCore = (MpvPlayerCore) background;
                ExternalSubtitle subtitleTrack = (ExternalSubtitle) obj;
                // Set.add returns false for a URL already recorded, so each external subtitle URL
                // yields at most one SubtitleLoadError; once disposed, nothing is emitted or
                // recorded.
                if (!mpvPlayerCore.disposed.get() && mpvPlayerCore.loadedSubUrls.add(subtitleTrack.url)) {
                    mpvPlayerCore.emitState(new SubtitleLoadError(subtitleTrack.url, "External subtitle failed to load"));
                }
                break;
            case 23:
                ((SubtitleRendererHost) background).renderer.render((SubtitleFrame) obj);
                break;
            case 24:
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) background;
                Context context2 = (Context) obj;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver, of kind 3 and bound to the monitor, stays registered for
                // connectivity change broadcasts after run returns.
                context2.registerReceiver(new ConnectivityReceiver(3, networkStateMonitor), intentFilter);
                break;
            case 25:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) background;
                final Context context3 = (Context) obj;
                final NetworkStateMonitor networkStateMonitor2 = (NetworkStateMonitor) connectivityReceiver.monitor;
                // Example: a connected Wi-Fi network (type 1) gives 2; a mobile network (type 0)
                // with subtype 13 gives 5; a missing or disconnected active network gives 1.
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                // Map the active network to a network type code; 0 when it cannot be determined
                resolved:
                {
                    undetermined:
                    {
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e7) {
                                // Without permission to read network info, the type falls through
                                // to 0.
                                break undetermined;
                            }
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 skip these checks and are classified by subtype
                            // below.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    // keeps the initial value 3
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    // Subtype 20 below API 29 leaves the switch with a plain
                                    // break, so it ends at 0 like an undetermined network.
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    // Reached when the manager is null, reading network info throws
                    // SecurityException, or subtype 20 runs below API 29.
                    networkType = 0;
                }
                // On API 31 and up, a type-5 result registers a telephony callback on the
                // monitor's executor and unregisters it at once, making no notifyState call here;
                // only when that throws is 5 reported directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        Object systemService = context3.getSystemService("phone");
                        systemService.getClass();
                        TelephonyManager telephonyManager = (TelephonyManager) systemService;
                        TelephonyCallbackAdapter telephonyCallbackAdapter = new TelephonyCallbackAdapter(networkStateMonitor2);
                        telephonyManager.registerTelephonyCallback(networkStateMonitor2.executor, telephonyCallbackAdapter);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallbackAdapter);
                        break;
                    } catch (RuntimeException e8) {
                        networkStateMonitor2.notifyState(5);
                        break;
                    }
                } else {
                    networkStateMonitor2.notifyState(networkType);
                    break;
                }
            case 26:
                LogTarget playbackLog = (LogTarget) background;
                CompletionSignal deferredResult = (CompletionSignal) obj;
                try {
                    // If flushLog throws, the writer is neither closed nor cleared, but finally
                    // still completes the signal before the exception leaves run.
                    PlaybackLogStore.INSTANCE.flushLog(playbackLog);
                    try {
                        BufferedWriter bufferedWriter = (BufferedWriter) playbackLog.writer;
                        if (bufferedWriter != null) {
                            bufferedWriter.close();
                        }
                    } catch (Throwable th3) {
                        // A failure while closing is wrapped and dropped, so writer is still
                        // cleared afterwards.
                        new Result.Failure(th3);
                    }
                    playbackLog.writer = null;
                } finally {
                    deferredResult.complete(unit);
                }
                break;
            case 27:
                ((VideoSizeListener) background).onVideoSizeChanged((VideoDimensions) obj);
                break;
            case 28:
                ((StateListener) background).onState((StateEvent) obj);
                break;
            default:
                ((RemoteGENASubscription) background).invalidMessage((UnsupportedDataException) obj);
                break;
        }
    }

    /**
     * marker is accepted but neither stored nor read.
     */
    public DispatchRunnable2(Object firstArg, Object secondArg, Object marker, int i) {
        this.kind = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes the arguments in the opposite order: the first parameter becomes secondArg and the
     * String becomes firstArg.
     */
    public DispatchRunnable2(Object secondArg, String firstArg, int i) {
        this.kind = i;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
