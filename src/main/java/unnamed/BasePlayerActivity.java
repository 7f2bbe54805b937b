/*
 * Hosts native video playback for one launch payload and ties it to a NativePlaybackSession kept
 * in the shared PlaybackSessions map under a session id, so a recreated instance can pick up the
 * same session and player core. onCreate restores a filtered resume Bundle, parses the payload,
 * reuses or creates the session, claims it with sessionOwnerToken, builds the surface, aspect
 * frame, shutter and overlay views, and starts and binds PlaybackBackgroundService. activityReady
 * is set true only at the end of onCreate, and most later work is skipped until then. Lifecycle
 * callbacks then drive auto pause and resume, picture-in-picture, orientation and a preferred
 * display mode. Leaving goes through finishWithResult or switchKernel, which detach the service
 * and release the session; onDestroy closes the session only when this instance owns it and is
 * finishing or was told to close.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Supplier;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.Job;

public abstract class BasePlayerActivity extends PlayerComponentActivity {

    /**
     * Name of an intent extra that carries a resume Bundle when there is no saved instance state.
     * onCreate reads it and then removes it from the intent, so a later recreation from the same
     * intent does not restore it a second time.
     */
    private static final String INTEGRITY_RESUME_STATE_KEY = "integrity_resume_state";
    /**
     * These four keys are the only entries onCreate copies out of a resume Bundle, and
     * onSaveInstanceState is the code here that writes them.
     */
    private static final String SESSION_ID_KEY = "native_player_session_id";
    private static final String MANUAL_ORIENTATION_KEY = "manual_player_orientation";
    private static final String PLAYBACK_POSITION_MS_KEY = "playback_position_ms";
    private static final String PLAYBACK_SHOULD_PLAY_KEY = "playback_should_play";

    /**
     * Assigned 0 in the static initializer and not written anywhere else in this class.
     */
    public static final int RESERVED_FLAG;

    /**
     * Binder of the bound background service, cleared together with serviceBound by detachSession.
     * While it is non-null, isBackgroundAudio asks the service's current session instead of this
     * activity's.
     */
    public PlaybackBinder serviceBinder;
    public boolean serviceBound;
    /**
     * pipPending stays true from a picture-in-picture request until cancelPendingHide runs or the
     * request fails; onStop treats a stop as picture-in-picture while it is set.
     */
    public boolean pipPending, pipStopped;
    /**
     * closeOnDestroy and resultSet are set by finishWithResult so that onDestroy closes the
     * session without overwriting the result. switchingKernel makes most lifecycle handlers leave
     * the session alone.
     */
    public boolean closeOnDestroy, resultSet, switchingKernel;
    public boolean stoppedInPip;
    /**
     * Created at the end of onCreate only for the EXO kernel when the player core reports that it
     * is not active.
     */
    public EventBuilder audioOnlyHost;
    public PipControlReceiver pipControlReceiver;
    /**
     * activityReady is the gate for most work after onCreate; sessionReleased makes releaseSession
     * run once; startPaused is the negation of the restored should-play flag.
     */
    public boolean activityReady, sessionReleased, startPaused;
    /**
     * Last value applied to the window, so updateKeepScreenOn changes window flags only when the
     * wanted state flips.
     */
    public boolean keepScreenOn;
    /**
     * Ensures the environment line is logged at most once per activity instance, on the first
     * surface callback.
     */
    public boolean environmentLogged;
    public PlayerLaunchPayload launchPayload;
    public PlaybackController playerCore;
    public NativePlaybackSession playbackSession;
    /**
     * Long.MIN_VALUE means no id was supplied; finishWithResult and onDestroy then omit the
     * session id extra from the result intent.
     */
    public long sessionId = Long.MIN_VALUE;

    /**
     * Built on first getValue; onCreate casts the value to PlayerDataBridge for audioOnlyHost.
     */
    public final LazyValue lazyPlayerHost = new LazyValue(new LazyFactory(this, 4));

    /**
     * Identity token compared with == against the session's ownerToken. Each new instance that
     * attaches to the same session writes its own token, so checks made by an older instance fail
     * and it stops changing the session.
     */
    public final Object sessionOwnerToken = new Object();
    /**
     * Uptime in milliseconds before which dispatchTouchEvent swallows touches; set 500 ms ahead
     * whenever picture-in-picture mode changes.
     */
    public long touchBlockUntil;
    /**
     * When non-null it overrides defaultOrientation in applyOrientation; onCreate restores it from
     * the resume state and onSaveInstanceState saves it.
     */
    public Integer manualOrientation;
    public SurfaceView surfaceView;
    public AspectRatioFrameLayout aspectRatioFrame;
    public FrameLayout rootContainer;
    public View shutterView;
    public boolean surfaceAttached;
    /**
     * Last positive video size, 0 until onVideoSizeChanged first runs. buildPipParams uses it for
     * the window ratio and applySurfaceSize for the stretch buffer size.
     */
    public int videoWidth, videoHeight;
    /**
     * May differ from videoWidth / videoHeight when the player supplies its own ratio; only the
     * video orientation setting reads it.
     */
    public Double videoAspectRatio;
    public boolean surfaceFixedPending;  // true while the surface buffer has an explicit fixed size
    /**
     * Holds the visible video Rect or null. Only updateVideoRect writes it, and it skips equal
     * values so observers see real changes only.
     */
    public final BooleanState videoRectState = Colors.mutableStateOf(null);
    public AspectMode scaleMode = AspectMode.FIT;
    /**
     * Replaced in onCreate by the defaultOrientation player setting when that is a String; values
     * applyOrientation does not know fall to its default case.
     */
    public String defaultOrientation = "sensorLandscape";
    public final PlaybackServiceConnection serviceConnection = new PlaybackServiceConnection(0, this);
    /**
     * Mirrors the picture-in-picture mode reported to onPictureInPictureModeChanged.
     */
    public final BooleanState inPipState = Colors.mutableStateOf(Boolean.FALSE);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on mainHandler with a 300 ms delay when the activity stops in picture-in-picture or
     * leaves it while not resumed; cancelPendingHide and onDestroy remove it.
     */
    public final ActivityAction hideControlsRunnable = new ActivityAction(this, 0);
    public PlayerActionTask pendingHide;
    /**
     * While refreshRateOverridden is true, originalDisplayModeId and originalRefreshRate hold the
     * window preferences from before the override, and restoreDisplayMode writes them back.
     */
    public boolean refreshRateOverridden;
    public int originalDisplayModeId;
    public float originalRefreshRate;
    public final DisplayManagerLazy displayManagerLazy = new DisplayManagerLazy(new DisplayManagerProvider(this, 0));
    /**
     * Registered with the DisplayManager while the refresh-rate override is active and
     * unregistered by restoreDisplayMode.
     */
    public final DisplayChangeListener displayListener = new DisplayChangeListener(this, 0);
    /**
     * Added to the SurfaceView holder in onCreate.
     */
    public final SurfaceHolderCallback surfaceCallback = new SurfaceHolderCallback(this, 0);

    static {
        RESERVED_FLAG = 0;
    }

    /**
     * Static so callers without an instance can log; every line goes to the shared
     * PlaybackLogStore at INFO with the lifecycle tag.
     */
    public static void logLifecycle(String message) {
        PlaybackLogStore.INSTANCE.append("INFO", "lifecycle", message, null);
    }

    /**
     * Decides the kernel-specific branches: EXO uses the AspectRatioFrameLayout resize modes, the
     * video-size aspect ratio and the shutter view, while MPV reads the image-subtitle stretch
     * setting.
     */
    public abstract KernelType getKernel();

    public abstract PlaybackController createPlayerCore();

    /**
     * The supplier is stored only while this activity owns an open session; a stale instance or a
     * closed session leaves the session unchanged.
     */
    public final void setSubtitleCallback(Supplier callback) {
        NativePlaybackSession session = this.playbackSession;
        if (session == null) return;
        Object token = this.sessionOwnerToken;
        synchronized (session) {
            if (session.closed || session.ownerToken != token) return;
            // Passing null first lets the session capture its exit context, so the snapshot exists
            // before the supplier is cleared.
            if (callback == null) {
                session.captureExitContext();
            }
            session.exitContextDeferred = callback;
        }
    }

    /**
     * Same owner and closed checks as setSubtitleCallback, without an exit-context capture.
     */
    public final void setEventListener(ExitContextHandles listener) {
        NativePlaybackSession session = this.playbackSession;
        if (session == null) return;
        Object token = this.sessionOwnerToken;
        synchronized (session) {
            if (session.closed || session.ownerToken != token) return;
            session.exitContextJob = listener;
        }
    }

    /**
     * Non-null accessor. Before onCreate stores a payload, or after a payload that failed to
     * parse, it reports through CertUtil.fail and does not return normally.
     */
    public final PlayerLaunchPayload getLaunchPayload() {
        PlayerLaunchPayload payload = this.launchPayload;
        if (payload != null) return payload;
        CertUtil.fail("launchPayload");
        throw null;
    }

    public final PlaybackController getPlayerCore() {
        PlaybackController controller = this.playerCore;
        if (controller != null) return controller;
        CertUtil.fail("playerCore");
        throw null;
    }

    /**
     * Combines the core's current position and duration with the session's exit context, falling
     * back field by field to the launch payload when the context is missing or a field is null.
     */
    public final ExitResult buildResult(ExitReason reason) {
        long duration = getPlayerCore().getDuration();
        long position = getPlayerCore().getPosition();

        // Completion requires a known duration and at least 90 % played. For example, duration
        // 100000 ms with position 90000 ms gives 0.9, which counts as finished. With duration 0
        // only PLAYBACK_COMPLETED finishes.
        boolean complete = duration > 0L && ((double) position / (double) duration) >= 0.9;

        // The session must exist here; a null session is reported and the method does not return.
        NativePlaybackSession session = this.playbackSession;
        if (session == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }

        // A null context, for example when this token no longer owns the session, leaves every
        // identifier to the payload fallbacks below.
        ExitInfo context = session.getExitContext(this.sessionOwnerToken);

        String mediaId = context != null ? context.mediaItemId : null;
        // An empty media id from the context also counts as missing.
        if (mediaId == null || mediaId.length() <= 0) mediaId = this.getLaunchPayload().mediaItem;

        String episodeId = context != null ? context.episodeId : null;
        if (episodeId == null) episodeId = this.getLaunchPayload().currentEpisodeId;

        // Example: position 30000 of duration 100000 is 0.3, so finished is false unless the
        // reason is PLAYBACK_COMPLETED.
        boolean finished = complete || reason == ExitReason.PLAYBACK_COMPLETED;

        String resourceId = context != null ? context.resourceId : null;
        if (resourceId == null) resourceId = this.getLaunchPayload().resourceId;
        String seriesId = context != null ? context.seriesId : null;
        if (seriesId == null) seriesId = this.getLaunchPayload().seriesId;
        // With a context present, mediaSourceId is taken from it as is, even when null; resourceId
        // and seriesId instead fall back individually.
        String mediaSourceId = context != null ? context.mediaSourceId : this.getLaunchPayload().mediaSourceId;
        String playSessionId;
        // The play session id comes from the context if there is one, else from the payload, else
        // from the payload's playback info, else stays null.
        if (context != null) {
            playSessionId = context.playSessionId;
        } else if (this.getLaunchPayload().playSessionId != null) {
            playSessionId = this.getLaunchPayload().playSessionId;
        } else {
            LaunchPlaybackInfo info = this.getLaunchPayload().playbackInfo;
            playSessionId = info != null ? info.playSessionId : null;
        }

        return new ExitResult(mediaId, episodeId, position, duration, finished, reason, resourceId, seriesId, mediaSourceId, playSessionId);
    }

    /**
     * Writes the result before tearing down. closeOnDestroy and resultSet make onDestroy close the
     * session without replacing this result with a SYSTEM one.
     */
    public final void finishWithResult(ExitResult result) {
        Intent intent = new Intent();
        result.writeTo(intent);
        long sid = this.sessionId;
        // Uses the same extra name that onCreate reads the session id from, so the caller can
        // match the result to its session.
        if (sid != Long.MIN_VALUE) {
            intent.putExtra("com.renvorio.capyplayer.native_player_session_id", sid);
        }
        this.setResult(Activity.RESULT_OK, intent);
        this.resultSet = true;
        this.closeOnDestroy = true;
        // Stops the service for this session first; releaseSession then removes and closes the
        // session, and the later onDestroy finds sessionReleased set and skips a second release.
        this.detachSession(true);
        this.releaseSession();
        this.finish();
    }

    /**
     * Hands the launch, under the same session id, to the activity of its kernel, which answers
     * Dart in this one's place; this screen's session closes so that the next makes its own.
     */
    public final void switchKernel(PlayerLaunchPayload payload) {
        Intent intent = new Intent(this, KernelActivities.activityFor(payload.kernel));
        payload.writeTo(intent);
        intent.putExtra("com.renvorio.capyplayer.native_player_session_id", this.sessionId);
        // The next activity takes over this one's result target, so its result reaches the
        // original caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // Set before the session is torn down so that onDestroy neither writes a SYSTEM result nor
        // closes the session, and picture-in-picture is refused meanwhile.
        this.switchingKernel = true;
        this.detachSession(true);
        this.releaseSession();
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Closes the session once and only when the global map still maps sessionId to this exact
     * session object; if another session has taken that id, the map and the session are left
     * alone, but sessionReleased stays true.
     */
    public final void releaseSession() {
        NativePlaybackSession session = this.playbackSession;
        // sessionReleased is set before the map check, so a second call returns here even when the
        // first one removed nothing.
        if (session == null || this.sessionReleased) return;
        this.sessionReleased = true;

        boolean removed;
        long sid = this.sessionId;
        // The map is shared by all player activities, so lookup and removal happen under
        // PlaybackSessions.lock in one step.
        synchronized (PlaybackSessions.lock) {
            LinkedHashMap sessions = PlaybackSessions.sessions;
            if (sessions.get(sid) != session) {
                removed = false;
            } else {
                sessions.remove(Long.valueOf(sid));
                removed = true;
            }
        }
        if (!removed) return;

        // Under the session's monitor the exit context is captured before the session is marked
        // closed and every owner token and callback is dropped, so no instance can claim it
        // afterwards.
        synchronized (session) {
            if (session.closed) return;
            session.captureExitContext();
            session.closed = true;
            session.ownerToken = null;
            session.activeToken = null;
            session.exitContextJob = null;
            session.exitContextDeferred = null;
        }

        PlaybackLogStore logStore = PlaybackLogStore.INSTANCE;
        long logSid = session.sessionId;
        long logInstanceId = session.instanceId;
        logStore.append("INFO", "session", StringFormatter.formatWithLabels(logSid, "close sessionId=", " coreInstanceId=").append(logInstanceId).toString(), null);

        // Each of the three teardown steps below is wrapped so that a failure is only logged and
        // the next step still runs.
        Object pauseResult;
        try {
            session.listener.pause();
            pauseResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            pauseResult = new Result.Failure(ex);
        }
        Throwable pauseException = pauseResult instanceof Result.Failure ? ((Result.Failure) pauseResult).exception : null;
        if (pauseException != null) {
            Log.w("NativePlaybackSession", "pause before session close failed", pauseException);
        }

        Object releaseResult;
        try {
            session.getMediaSessionController().release();
            releaseResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            releaseResult = new Result.Failure(ex);
        }
        Throwable releaseException = releaseResult instanceof Result.Failure ? ((Result.Failure) releaseResult).exception : null;
        if (releaseException != null) {
            Log.w("NativePlaybackSession", "media session release failed", releaseException);
        }

        Object detachResult;
        try {
            session.listener.detachSurface();
            detachResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            detachResult = new Result.Failure(ex);
        }
        Throwable detachException = detachResult instanceof Result.Failure ? ((Result.Failure) detachResult).exception : null;
        if (detachException != null) {
            Log.w("NativePlaybackSession", "surface detach failed", detachException);
        }

        // The session's own scope is cancelled first. The final release then runs on the shared
        // scope, so it is not cancelled along with the session's own.
        ScopeFactory.cancel(session.coroutineScope, null);
        Launcher.launch(NativePlaybackSession.scope, null, null, new PlaybackSuspendTask(session, null, 2), 3);
    }

    /**
     * With stopService true the service is detached from this session, unbound and stopped; with
     * false, used when the session survives, only the binding is dropped. serviceBound and
     * serviceBinder are cleared in both cases.
     */
    public final void detachSession(boolean stopService) {
        Object unbindResult = Unit.INSTANCE;
        if (stopService) {
            NativePlaybackSession session = this.playbackSession;
            if (session != null) {
                Object detachResult;
                try {
                    PlaybackBinder binder = serviceBinder;
                    if (binder != null) {
                        PlaybackBackgroundService service = binder.service;
                        // The service may be serving another session, so its state is reset only
                        // when it holds this activity's session.
                        if (service.currentSession == session) {
                            Job job = service.sessionJob;
                            if (job != null) job.cancel(null);
                            service.sessionJob = null;
                            NativePlaybackSession currentSession = service.currentSession;
                            if (currentSession != null) {
                                currentSession.getMediaSessionController().pendingUpdate = null;
                            }
                            service.currentSession = null;
                            // Clears the service's session fields before stopping it, so the
                            // service no longer refers to this session.
                            service.stopForegroundAndCancel();
                            service.stopSelf();
                        }
                        detachResult = Unit.INSTANCE;
                    } else {
                        detachResult = null;
                    }
                } catch (Throwable ex) {
                    detachResult = new Result.Failure(ex);
                }
                Throwable detachException = detachResult instanceof Result.Failure ? ((Result.Failure) detachResult).exception : null;
                if (detachException != null) {
                    Log.w("BasePlayerActivity", "detach playback session failed", detachException);
                }
            }
        }

        // unbindResult starts as Unit and only becomes a Failure if unbindService throws.
        if (serviceBound) {
            try {
                unbindService(serviceConnection);
            } catch (Throwable ex) {
                unbindResult = new Result.Failure(ex);
            }
            Throwable unbindException = unbindResult instanceof Result.Failure ? ((Result.Failure) unbindResult).exception : null;
            if (unbindException != null) {
                Log.w("BasePlayerActivity", "unbind PlaybackBackgroundService failed", unbindException);
            }
        }

        // stopService is sent even when the binder was null, so a service started but never bound
        // is stopped too.
        if (stopService) {
            Object stopResult;
            try {
                stopResult = stopService(new Intent(this, PlaybackBackgroundService.class));
            } catch (Throwable ex) {
                stopResult = new Result.Failure(ex);
            }
            Throwable stopException = stopResult instanceof Result.Failure ? ((Result.Failure) stopResult).exception : null;
            if (stopException != null) {
                Log.w("BasePlayerActivity", "stop PlaybackBackgroundService failed", stopException);
            }
        }

        serviceBound = false;
        serviceBinder = null;
    }

    /**
     * Refused before onCreate finishes, while finishing, after release and during a kernel switch.
     */
    public final void enterPip() {
        if (!this.activityReady || this.isFinishing() || this.sessionReleased || this.switchingKernel) return;

        // Example: a setting of ["subtitles"] allows picture-in-picture, ["pictureInPicture"]
        // blocks it, and a missing or non-List setting also leaves allowed false.
        Object blockedFeatures = this.getLaunchPayload().playerSettings.get("blockedProFeatures");
        List<?> features = blockedFeatures instanceof List ? (List<?>) blockedFeatures : null;

        // Picture-in-picture is only allowed when the list holds strings only and does not block it.
        boolean allowed;
        if (features != null) {
            boolean allStrings = true;
            for (Object item : features) {
                if (!(item instanceof String)) {
                    allStrings = false;
                    break;
                }
            }
            allowed = allStrings && !features.contains("pictureInPicture");
        } else {
            allowed = false;
        }

        if (!allowed || !this.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) return;

        // The flags are set before the request so that an onStop arriving before the mode change
        // is reported is still handled as picture-in-picture; a refusal or an exception clears
        // pipPending again.
        this.pipPending = true;
        this.stoppedInPip = false;
        this.pipStopped = false;

        Object enterResult;
        try {
            boolean enter = this.enterPictureInPictureMode(this.buildPipParams());
            if (!enter) {
                this.pipPending = false;
            }
            enterResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            enterResult = new Result.Failure(ex);
        }
        Throwable exception = enterResult instanceof Result.Failure ? ((Result.Failure) enterResult).exception : null;
        if (exception != null) {
            this.pipPending = false;
            Log.w("BasePlayerActivity", "enterPictureInPictureMode failed", exception);
        }
    }

    /**
     * Overridable; by default reads forceHighestRefreshRate from the player settings, false when
     * absent.
     */
    public boolean shouldForceRefresh() {
        PlayerSettings settings = new PlayerSettings(this.getLaunchPayload().playerSettings);
        return settings.getBoolean("forceHighestRefreshRate", false);
    }

    /**
     * Overridable; null means applyBestRefreshRate does not filter modes by rate.
     */
    public Integer getForcedRefreshRate() {
        return null;
    }

    /**
     * Hides the status and navigation bars; a swipe shows them transiently without leaving the
     * hidden state.
     */
    public final void configureSystemBars() {
        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * With a bound service the service's current session decides, whichever activity it belongs
     * to; otherwise this activity's session must still be open and its core playing.
     */
    public final boolean isBackgroundAudio() {
        PlaybackBinder binder = this.serviceBinder;
        if (binder != null) {
            NativePlaybackSession session = binder.service.currentSession;
            return session != null && session.listener.isPlaying();
        } else {
            NativePlaybackSession session = this.playbackSession;
            return session != null && !session.closed && this.getPlayerCore().isPlaying();
        }
    }

    /**
     * Called with the SurfaceHolder of the player surface. It logs the device environment once,
     * passes the surface size and the surface to the core, and then lets applySurfaceSize decide
     * on a fixed buffer size.
     */
    public void onSurfaceReady(SurfaceHolder holder) {
        if (!this.environmentLogged) {
            this.environmentLogged = true;
            try {
                int sdk = Build.VERSION.SDK_INT;
                // getDisplay on the activity exists from API 30; older versions use the window
                // manager's default display.
                Display display = sdk >= 30 ? this.getDisplay() : this.getWindowManager().getDefaultDisplay();
                Display.Mode mode = display != null ? display.getMode() : null;
                String screen = mode != null
                        ? mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + mode.getRefreshRate() : "?";
                String socModel = sdk >= 31 ? Build.SOC_MODEL : "?";

                Object ramResult;
                try {
                    ActivityManager activityManager = this.getSystemService(ActivityManager.class);
                    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                    if (activityManager != null) {
                        activityManager.getMemoryInfo(info);
                    }
                    // totalMem is in bytes, so dividing by 1048576 gives MiB; 4294967296 bytes
                    // becomes 4096.
                    ramResult = info.totalMem / 1048576L;
                } catch (Throwable ex) {
                    ramResult = new Result.Failure(ex);
                }
                // Each probe falls back on failure: RAM to 0, power save to false, network to "?".
                long ramMb = ((Number) (ramResult instanceof Result.Failure ? Long.valueOf(0L) : ramResult)).longValue();

                Object powerResult;
                try {
                    PowerManager powerManager = this.getSystemService(PowerManager.class);
                    powerResult = powerManager != null ? powerManager.isPowerSaveMode() : false;
                } catch (Throwable ex) {
                    powerResult = new Result.Failure(ex);
                }
                boolean powerSave = (Boolean) (powerResult instanceof Result.Failure ? Boolean.FALSE : powerResult);

                // The active network is reported by the first transport found in the order Wi-Fi,
                // cellular, ethernet; no capabilities give "none".
                Object networkResult;
                try {
                    ConnectivityManager connectivityManager = this.getSystemService(ConnectivityManager.class);
                    if (connectivityManager == null) {
                        networkResult = "?";
                    } else {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (capabilities == null) {
                            networkResult = "none";
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            networkResult = "wifi";
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            networkResult = "cellular";
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            networkResult = "ethernet";
                        } else {
                            networkResult = "other";
                        }
                    }
                } catch (Throwable ex) {
                    networkResult = new Result.Failure(ex);
                }
                String network = (String) (networkResult instanceof Result.Failure ? "?" : networkResult);

                logLifecycle("env model=" + Build.MODEL + " hw=" + Build.HARDWARE + " soc=" + socModel + " os=Android"
                        + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ") screen=" + screen + " ramMb=" + ramMb
                        + " powerSave=" + powerSave + " net=" + network);
            } catch (Throwable ex) {
                // Environment logging is best-effort.
            }
        }

        // A frame size of 0 falls back to the view's size. Example: frame 0x0 and view 1920x1080
        // pass 1920x1080 to the core; if either side is still 0 no size is sent.
        Rect surfaceFrame = holder.getSurfaceFrame();
        int width = surfaceFrame.width();
        if (width <= 0) {
            SurfaceView view = this.surfaceView;
            if (view == null) {
                CertUtil.fail("surfaceView");
                throw null;
            }
            int viewWidth = view.getWidth();
            width = viewWidth > 0 ? viewWidth : 0;
        }
        int height = surfaceFrame.height();
        if (height <= 0) {
            SurfaceView view = this.surfaceView;
            if (view == null) {
                CertUtil.fail("surfaceView");
                throw null;
            }
            int viewHeight = view.getHeight();
            height = viewHeight > 0 ? viewHeight : 0;
        }
        if (width > 0 && height > 0) {
            this.getPlayerCore().setSurfaceSize(new Size(width, height));
        }
        PlaybackController controller = this.getPlayerCore();
        Surface surface = holder.getSurface();
        // The surface is attached even when no size could be determined.
        controller.attachSurface(surface);
        // Clearing the flag first means applySurfaceSize only sets a fixed size again in stretch
        // mode and does not reset the size for other modes.
        if (this.surfaceFixedPending) {
            this.surfaceFixedPending = false;
        }
        this.applySurfaceSize();
    }

    /**
     * Runs once per override: the current window preferences are saved before being replaced so
     * that restoreDisplayMode can put them back.
     */
    public final void enableDisplayModeOverride() {
        if (!this.activityReady || this.refreshRateOverridden || !this.shouldForceRefresh()) return;

        this.originalDisplayModeId = this.getWindow().getAttributes().preferredDisplayModeId;
        this.originalRefreshRate = this.getWindow().getAttributes().preferredRefreshRate;
        this.refreshRateOverridden = true;

        // The lazy value may be null; the mode is still applied, only without a display listener.
        DisplayManager dm = (DisplayManager) this.displayManagerLazy.getValue();
        if (dm != null) {
            dm.registerDisplayListener(this.displayListener, new Handler(Looper.getMainLooper()));
        }
        this.applyBestRefreshRate();
        // Also posts a follow-up action on the decor view for after the current frame.
        this.getWindow().getDecorView().post(new ActivityAction(this, 1));
    }

    /**
     * Paired with enableDisplayModeOverride; onStop and onDestroy both call it, and the flag turns
     * the second call into a no-op.
     */
    public final void restoreDisplayMode() {
        if (!this.refreshRateOverridden) return;
        this.refreshRateOverridden = false;

        DisplayManager dm = (DisplayManager) this.displayManagerLazy.getValue();
        if (dm != null) {
            dm.unregisterDisplayListener(this.displayListener);
        }

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.preferredDisplayModeId = this.originalDisplayModeId;
        params.preferredRefreshRate = this.originalRefreshRate;
        this.getWindow().setAttributes(params);
    }

    /**
     * The field is cleared before unregistering, so a failure is not retried and the next
     * picture-in-picture entry registers a fresh receiver.
     */
    public final void unregisterPipReceiver() {
        PipControlReceiver receiver = this.pipControlReceiver;
        if (receiver == null) return;
        this.pipControlReceiver = null;
        Object unregisterResult;
        try {
            this.unregisterReceiver(receiver);
            unregisterResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            unregisterResult = new Result.Failure(ex);
        }
        Throwable exception = unregisterResult instanceof Result.Failure ? ((Result.Failure) unregisterResult).exception : null;
        if (exception != null) {
            Log.w("BasePlayerActivity", "unregister pip control receiver failed", exception);
        }
    }

    /**
     * Pushes freshly built parameters so the window ratio, the play or pause icon and the
     * auto-enter flag follow the current state.
     */
    public final void updatePipParams() {
        if (!this.activityReady || this.isFinishing()) return;
        if (!this.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) return;

        Object pipResult;
        try {
            this.setPictureInPictureParams(this.buildPipParams());
            pipResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            pipResult = new Result.Failure(ex);
        }
        Throwable exception = pipResult instanceof Result.Failure ? ((Result.Failure) pipResult).exception : null;
        if (exception != null) {
            Log.w("BasePlayerActivity", "setPictureInPictureParams failed", exception);
        }
    }

    /**
     * For EXO the rect is the aspect frame's bounds inside the root, clipped to the root; other
     * kernels use the whole root. Example: root 1080x1920 with the frame at 0,656,1080,1264 yields
     * that rect; no overlap or a zero-size root gives null.
     */
    public final void updateVideoRect() {
        if (this.rootContainer == null || this.aspectRatioFrame == null) return;
        int width = this.rootContainer.getWidth();
        int height = this.rootContainer.getHeight();

        Rect rect = null;
        if (width > 0 && height > 0) {
            Rect tempRect;
            if (this.getKernel() == KernelType.EXO) {
                tempRect = new Rect(this.aspectRatioFrame.getLeft(), this.aspectRatioFrame.getTop(), this.aspectRatioFrame.getRight(), this.aspectRatioFrame.getBottom());
            } else {
                tempRect = new Rect(0, 0, width, height);
            }
            if (tempRect.intersect(new Rect(0, 0, width, height))) {
                rect = tempRect;
            }
        }

        BooleanState videoRect = this.videoRectState;
        // Writing only on change keeps observers of the state from reacting to identical rects.
        if (CertUtil.equal(videoRect.getValue(), rect)) return;
        videoRect.setValue(rect);
    }

    /**
     * The mode is stored first; for EXO it is also mapped to a resize mode of the frame, and then
     * the core, the surface size and a posted post-layout action follow.
     */
    public final void setAspectMode(AspectMode mode) {
        if (!this.activityReady) return;
        this.scaleMode = mode;

        if (this.getKernel() == KernelType.EXO) {
            AspectRatioFrameLayout layout = this.aspectRatioFrame;
            if (layout == null) {
                CertUtil.fail("aspectRatioFrame");
                throw null;
            }
            int resizeMode;
            // Ordinals 0 to 4 each map to a fixed resize-mode value; any other ordinal goes to
            // Checks.unreachable and returns before the core is told.
            switch (mode.ordinal()) {
                case 0:
                    resizeMode = 0;
                    break;
                case 1:
                    resizeMode = 4;
                    break;
                case 2:
                    resizeMode = 3;
                    break;
                case 3:
                    resizeMode = 1;
                    break;
                case 4:
                    resizeMode = 2;
                    break;
                default:
                    Checks.unreachable();
                    return;
            }
            layout.setResizeMode(resizeMode);
        }

        // applySurfaceSize runs after the mode change so a switch into or out of stretch fixes or
        // frees the buffer size.
        this.getPlayerCore().setAspectMode(mode);
        this.applySurfaceSize();
        AspectRatioFrameLayout frame = this.aspectRatioFrame;
        if (frame == null) {
            CertUtil.fail("aspectRatioFrame");
            throw null;
        }
        frame.post(new ActivityAction(this, 2));
    }

    /**
     * In EXO stretch mode with a known video size the buffer is fixed to the video's pixel size.
     * Once that mode ends, the fixed size is replaced by the view's size, the root's, or finally
     * the layout's own.
     */
    public final void applySurfaceSize() {
        if (!this.activityReady) return;
        // Example: 1280x720 video in stretch mode fixes a 1280x720 buffer; after switching to FIT
        // with a 1920x1080 surface view the buffer becomes 1920x1080.
        if (this.getKernel() == KernelType.EXO && this.scaleMode == AspectMode.STRETCH && this.videoWidth > 0 && this.videoHeight > 0) {
            this.surfaceView.getHolder().setFixedSize(this.videoWidth, this.videoHeight);
            this.surfaceFixedPending = true;
        } else if (this.surfaceFixedPending) {
            int width = this.surfaceView.getWidth();
            int targetWidth = width > 0 ? width : (this.rootContainer.getWidth() > 0 ? this.rootContainer.getWidth() : 0);
            int height = this.surfaceView.getHeight();
            int targetHeight = height > 0 ? height : (this.rootContainer.getHeight() > 0 ? this.rootContainer.getHeight() : 0);
            if (targetWidth > 0 && targetHeight > 0) {
                this.surfaceView.getHolder().setFixedSize(targetWidth, targetHeight);
            } else {
                this.surfaceView.getHolder().setSizeFromLayout();
            }
            this.surfaceFixedPending = false;
        }
    }

    /**
     * The screen is kept on while playback has neither ended nor failed; before onCreate has a
     * core there is nothing to decide.
     */
    public final void updateKeepScreenOn() {
        if (this.playerCore == null) return;
        boolean ended = this.getPlayerCore().isEnded();
        boolean failed = this.getPlayerCore().hasError();
        boolean keepOn = !failed && !ended;
        // keepScreenOn starts false, so the first call that wants the screen on adds the window
        // flag.
        if (keepOn == this.keepScreenOn) return;
        this.keepScreenOn = keepOn;
        if (keepOn) {
            this.getWindow().addFlags(128);
        } else {
            this.getWindow().clearFlags(128);
        }
    }

    /**
     * skipState lets onCreate and onResume apply the orientation before the lifecycle reaches
     * RESUMED; other callers act only once it is resumed.
     */
    public final void applyOrientation(boolean skipState) {
        if (this.isFinishing() || this.isDestroyed() || this.isInPictureInPictureMode()) return;
        if (!skipState && this.lifecycleRegistry.currentState.compareTo(LifecycleState.RESUMED) < 0) return;

        int targetOrientation;
        // A manual choice always wins over the setting.
        if (this.manualOrientation != null) {
            targetOrientation = this.manualOrientation;
        } else {
            String orientation = this.defaultOrientation;
            switch (orientation) {
                case "sensor":
                    targetOrientation = 4;
                    break;
                case "sensorPortrait":
                    targetOrientation = 7;
                    break;
                case "video":
                    // An unknown ratio counts as 1.0. Example: 1080x1920 gives 0.5625, which takes
                    // the sensorPortrait value; 16:9 takes the same value as the default case.
                    targetOrientation = (this.videoAspectRatio != null ? this.videoAspectRatio : 1.0) < 1.0 ? 7 : 6;
                    break;
                case "portrait":
                    targetOrientation = 1;
                    break;
                case "landscape":
                    targetOrientation = 0;
                    break;
                default:
                    targetOrientation = 6;
                    break;
            }
        }

        // Only requests a change when the value differs, avoiding a redundant request.
        if (this.getRequestedOrientation() != targetOrientation) {
            this.setRequestedOrientation(targetOrientation);
        }
    }

    /**
     * Picks the highest refresh rate among the display's supported modes, limited to one rate when
     * getForcedRefreshRate names it.
     */
    public final void applyBestRefreshRate() {
        if (!this.refreshRateOverridden || this.isFinishing() || this.isDestroyed()) return;

        Display display = this.getWindow().getDecorView().getDisplay();
        if (display == null) return;

        List<Display.Mode> modes = CollectionUtil.supportedModes(display);
        Integer forcedRate = this.getForcedRefreshRate();
        // When the forced rate is null or the lookup among supported rates yields null, targetRate
        // is null and no mode is filtered out.
        Integer targetRate = forcedRate != null ? CollectionUtil.findOrNull(forcedRate.intValue(), CollectionUtil.supportedRefreshRates(display)) : null;

        // Modes are compared by rounded rate, so with a forced 90 a mode reporting 89.9 can match.
        List<Display.Mode> filtered = new ArrayList<>();
        for (Display.Mode mode : modes) {
            if (targetRate == null || MathUtils2.roundRate(mode.getRefreshRate()) == targetRate.intValue()) {
                filtered.add(mode);
            }
        }

        // Strictly greater rates replace the best, so among equal rates the first mode wins.
        // Example: 60, 120, 90 gives 120.
        Iterator<Display.Mode> iterator = filtered.iterator();
        Display.Mode bestMode = null;
        if (iterator.hasNext()) {
            bestMode = iterator.next();
            if (iterator.hasNext()) {
                float bestRate = bestMode.getRefreshRate();
                do {
                    Display.Mode nextMode = iterator.next();
                    float nextRate = nextMode.getRefreshRate();
                    if (Float.compare(bestRate, nextRate) < 0) {
                        bestMode = nextMode;
                        bestRate = nextRate;
                    }
                } while (iterator.hasNext());
            }
        }

        if (bestMode != null) {
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Window attributes are written only when the mode id or the rate differs.
            boolean changed = params.preferredDisplayModeId != bestMode.getModeId() || params.preferredRefreshRate != bestMode.getRefreshRate();
            if (changed) {
                params.preferredDisplayModeId = bestMode.getModeId();
                params.preferredRefreshRate = bestMode.getRefreshRate();
                this.getWindow().setAttributes(params);
            }
        }
    }

    /**
     * Ignores sizes with a zero or negative side. The aspect ratio and orientation are updated on
     * every valid call, the rest only when the pixel size changes.
     */
    public final void onVideoSizeChanged(int width, int height, Double aspectRatio) {
        if (width <= 0 || height <= 0) return;

        // The supplied ratio is used only when finite and positive; the abs test rejects infinity
        // and NaN fails every comparison. Example: 1920x1080 with no ratio gives about 1.778,
        // while a supplied 2.0 stays 2.0.
        double ratio = aspectRatio != null && Math.abs(aspectRatio) <= Double.MAX_VALUE && aspectRatio > 0.0 ? aspectRatio : (double) width / (double) height;
        this.videoAspectRatio = ratio;

        // Runs before the size check below, so a ratio change with an unchanged pixel size still
        // updates the orientation.
        if (CertUtil.equal(this.defaultOrientation, "video")) {
            this.applyOrientation(false);
        }

        if (width == this.videoWidth && height == this.videoHeight) return;

        this.videoWidth = width;
        this.videoHeight = height;

        if (this.getKernel() == KernelType.EXO) {
            AspectRatioFrameLayout layout = this.aspectRatioFrame;
            if (layout == null) {
                CertUtil.fail("aspectRatioFrame");
                throw null;
            }
            // The frame's ratio is taken from the pixel size, not from videoAspectRatio.
            float ratioOutput = (float) this.videoWidth / (float) this.videoHeight;
            layout.setAspectRatio(ratioOutput);
            this.aspectRatioFrame.post(new ActivityAction(this, 3));
        }

        // Stretch mode fixes the buffer to the video size, so a new size must be reapplied.
        if (this.scaleMode == AspectMode.STRETCH) {
            this.applySurfaceSize();
        }

        // The picture-in-picture ratio depends on the video size.
        this.updatePipParams();
    }

    /**
     * The controlId doubles as the request code so each of the three controls gets its own
     * PendingIntent; the intent is limited to this package and carries the id in the control
     * extra.
     */
    public final RemoteAction createPipAction(int controlId, int iconResId, String title) {
        String action = "com.renvorio.capyplayer.nativeplayer.PIP_CONTROL";
        Intent intent = new Intent(action).setPackage(this.getPackageName()).putExtra("control", controlId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, controlId, intent, 201326592);
        Icon icon = Icon.createWithResource(this, iconResId);
        return new RemoteAction(icon, title, title, pendingIntent);
    }

    /**
     * Builds the picture-in-picture ratio, three media actions and, on API 31 and later, the
     * auto-enter flag.
     */
    public final PictureInPictureParams buildPipParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        int width = this.videoWidth;
        int height = this.videoHeight;
        AspectRatioValue resolvedRatio;
        // Ratios are clamped into the range from 1:2.39 to 2.39:1, which Android accepts for
        // picture-in-picture. Example: 1920x800 is 2.4, so about 23900/10000 is used; 720x1920 is
        // 0.375, so ceil(10000/2.39) = 4185 over 10000 is used.
        if (width > 0 && height > 0) {
            double ratio = (double) width / (double) height;
            double minRatio = 1.0 / 2.39;
            if (ratio < minRatio) {
                int denominator = (int) Math.ceil(10000.0 / 2.39);
                resolvedRatio = new AspectRatioValue(denominator < 1 ? 1 : denominator, 10000);
            } else if (ratio > 2.39) {
                int numerator = (int) Math.floor(10000.0 * 2.39);
                resolvedRatio = new AspectRatioValue(numerator < 1 ? 1 : numerator, 10000);
            } else {
                resolvedRatio = new AspectRatioValue(width, height);
            }
        } else {
            // An unknown video size uses the default ratio.
            resolvedRatio = AspectRatioValue.DEFAULT_RATIO;
        }
        builder.setAspectRatio(new Rational(resolvedRatio.numerator, resolvedRatio.denominator));

        // Labels come from the payload's native strings, each with a fixed fallback text.
        StringResources sr = new StringResources(this.getLaunchPayload().nativeStrings);
        String rewindText = sr.resolve("pipRewind", "\u5feb\u9000");
        String ffwdText = sr.resolve("pipFastForward", "\u5feb\u8fdb");
        String playPauseText = sr.resolve("mediaNotificationPlayPause", "\u64ad\u653e/\u6682\u505c");

        // After release the core is not asked, so the play icon is shown.
        boolean isPlaying = !this.sessionReleased && this.getPlayerCore().isPlaying();

        // The play or pause icon is fixed when the parameters are built, so it changes only when
        // updatePipParams or enterPip rebuilds them.
        List<RemoteAction> actions = ListFactory.listOf(new RemoteAction[]{
                this.createPipAction(1, com.renvorio.capyplayer.R.drawable.ic_pip_rewind, rewindText),
                this.createPipAction(2, isPlaying ? com.renvorio.capyplayer.R.drawable.ic_pip_pause : com.renvorio.capyplayer.R.drawable.ic_pip_play, playPauseText),
                this.createPipAction(3, com.renvorio.capyplayer.R.drawable.ic_pip_forward, ffwdText)});
        builder.setActions(actions);

        // From API 31 the system enters picture-in-picture by itself when this flag is set; older
        // versions go through onUserLeaveHint.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(this.canEnterPipAutomatically());
        }

        return builder.build();
    }

    /**
     * Auto PiP needs the setting enabled, a live session that this activity can still use, and
     * playing content that has not ended or failed.
     */
    public final boolean canEnterPipAutomatically() {
        return new PlayerSettings(this.getLaunchPayload().playerSettings).getBoolean("autoPictureInPicture", false) && this.activityReady && !this.isFinishing() && !this.sessionReleased && !this.switchingKernel && this.getPlayerCore().isPlaying() && !this.getPlayerCore().isEnded() && !this.getPlayerCore().hasError();
    }

    /**
     * Drops a scheduled hide and resets all picture-in-picture flags.
     */
    public final void cancelPendingHide() {
        this.mainHandler.removeCallbacks(this.hideControlsRunnable);
        this.pipPending = false;
        this.stoppedInPip = false;
        this.pipStopped = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved instance state wins over the intent's resume extra.
        Bundle resumeState;
        if (savedInstanceState != null) {
            resumeState = savedInstanceState;
        } else {
            resumeState = this.getIntent().getBundleExtra(INTEGRITY_RESUME_STATE_KEY);
        }
        // Removed in every case so that the extra is applied once.
        this.getIntent().removeExtra(INTEGRITY_RESUME_STATE_KEY);

        // Only the four known keys are copied into a fresh Bundle, so other entries of the resume
        // state go no further.
        Bundle safeCopy = null;
        if (resumeState != null) {
            Bundle bundle = new Bundle();
            String manualOrientationKey = MANUAL_ORIENTATION_KEY;
            if (resumeState.containsKey(manualOrientationKey)) bundle.putInt(manualOrientationKey, resumeState.getInt(manualOrientationKey));
            String sessionIdKey = SESSION_ID_KEY;
            if (resumeState.containsKey(sessionIdKey)) bundle.putLong(sessionIdKey, resumeState.getLong(sessionIdKey));
            String playbackPositionKey = PLAYBACK_POSITION_MS_KEY;
            if (resumeState.containsKey(playbackPositionKey)) bundle.putLong(playbackPositionKey, resumeState.getLong(playbackPositionKey));
            String shouldPlayKey = PLAYBACK_SHOULD_PLAY_KEY;
            if (resumeState.containsKey(shouldPlayKey)) bundle.putBoolean(shouldPlayKey, resumeState.getBoolean(shouldPlayKey));
            safeCopy = bundle;
        }

        // If this returns false onCreate stops here with activityReady false, so the later
        // lifecycle handlers skip their session work.
        if (!PlatformHelper.ensureIntegrity(this, false, safeCopy, 4)) return;

        // A failed read counts as false; a failed engine restore is only logged and creation goes
        // on.
        Object implResult;
        try {
            implResult = this.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.enable_impeller_engine", false);
        } catch (Throwable ex) {
            implResult = new Result.Failure(ex);
        }
        boolean enableImpellerBool = (Boolean) (implResult instanceof Result.Failure ? Boolean.FALSE : implResult);

        Object restoreResult;
        try {
            restoreResult = EngineSettings.INSTANCE.restoreEngine(this, enableImpellerBool);
        } catch (Throwable ex) {
            restoreResult = new Result.Failure(ex);
        }
        Throwable restoreException = restoreResult instanceof Result.Failure ? ((Result.Failure) restoreResult).exception : null;
        if (restoreException != null) {
            Log.w("BasePlayerActivity", "Failed to restore resident FlutterEngine", restoreException);
        }

        // The resume state's id beats the intent's; with neither, the id is Long.MIN_VALUE.
        this.sessionId = resumeState != null && resumeState.containsKey(SESSION_ID_KEY) ? resumeState.getLong(SESSION_ID_KEY) : this.getIntent().getLongExtra("com.renvorio.capyplayer.native_player_session_id", Long.MIN_VALUE);

        // Below API 35 edge-to-edge styling is enabled here.
        if (Build.VERSION.SDK_INT < 35) {
            SystemBarStyleBuilder styleStatus = new SystemBarStyleBuilder(20);
            ThemeValue statusBarStyle = new ThemeValue(styleStatus);
            SystemBarStyleBuilder styleNav = new SystemBarStyleBuilder(20);
            ThemeValue navBarStyle = new ThemeValue(styleNav);
            EdgeToEdgeStyles.enable(this, statusBarStyle, navBarStyle);
            if (Build.VERSION.SDK_INT >= 29) {
                Window window = this.getWindow();
                SystemUiHelper.configureWindow(window);
                EdgeToEdgeHelper.configureWindowInsets(this.getWindow());
            }
        }

        this.configureSystemBars();

        // Only IllegalArgumentException counts as an invalid payload; the activity then finishes
        // without a session or a result.
        PlayerLaunchPayload lp;
        try {
            Intent intent = this.getIntent();
            lp = AppUtils.fromIntent(intent);
        } catch (IllegalArgumentException ex) {
            Log.e("BasePlayerActivity", "Invalid PlayerLaunchPayload, finishing", ex);
            this.finish();
            return;
        }
        this.launchPayload = lp;

        String orientationStr = null;
        Object orientationObj = this.getLaunchPayload().playerSettings.get("defaultOrientation");
        if (orientationObj instanceof String) orientationStr = (String) orientationObj;
        this.defaultOrientation = orientationStr != null ? orientationStr : "sensorLandscape";

        // The orientation is applied with skipState true because the activity is not resumed yet.
        this.manualOrientation = (resumeState != null && resumeState.containsKey(MANUAL_ORIENTATION_KEY)) ? Integer.valueOf(resumeState.getInt(MANUAL_ORIENTATION_KEY)) : null;
        this.applyOrientation(true);

        // A blank path after trimming is ignored; a failure to attach the log file is only logged.
        Object logPathObj = this.getLaunchPayload().playerSettings.get("playbackLogPath");
        String logPath = logPathObj instanceof String ? (String) logPathObj : null;
        if (logPath != null) {
            logPath = StringSearchUtil.trim(logPath).toString();
            if (logPath != null && logPath.length() > 0) {
                Object startLogResult;
                try {
                    PlaybackLogStore.INSTANCE.attach(logPath);
                    startLogResult = Unit.INSTANCE;
                } catch (Throwable ex) {
                    startLogResult = new Result.Failure(ex);
                }
                Throwable logException = startLogResult instanceof Result.Failure ? ((Result.Failure) startLogResult).exception : null;
                if (logException != null) {
                    Log.w("BasePlayerActivity", "startPlaybackLogFromPayload failed", logException);
                }
            }
        }

        // The restored position is clamped to 0 and written into both the start position and the
        // kernel handoff. Example: -5 becomes 0. A missing should-play flag defaults to true, so
        // startPaused stays false.
        String playbackPositionKey = PLAYBACK_POSITION_MS_KEY;
        if (resumeState != null && resumeState.containsKey(playbackPositionKey)) {
            long restored = resumeState.getLong(playbackPositionKey);
            long sanitized = restored < 0L ? 0L : restored;
            PlayerLaunchPayload lp2 = this.getLaunchPayload();
            KernelHandoff kp = this.getLaunchPayload().kernelHandoff;
            KernelHandoff nextKp = kp != null ? KernelHandoff.withStartPosition(kp, sanitized) : null;
            // The two trailing integers are passed to copy unchanged along with the new values.
            this.launchPayload = PlayerLaunchPayload.copy(lp2, null, null, null, Long.valueOf(sanitized), null, null, null, null, null, null, null, null, null, null, null, null, null, nextKp, null, null, null, null, 0L, null, null, null, null, -1048601, 63);
            String shouldPlayKey = PLAYBACK_SHOULD_PLAY_KEY;
            boolean shouldPlay = resumeState.getBoolean(shouldPlayKey, true);
            this.startPaused = !shouldPlay;
            logLifecycle("restore positionMs=" + sanitized + " paused=" + this.startPaused);
        }

        logLifecycle("onCreate kernel=" + this.getKernel().name());

        // The title falls back from mediaTitle to episodeTitle to mediaItem, treating blank text
        // as missing.
        StringResources strings = new StringResources(this.getLaunchPayload().nativeStrings);
        String displayTitle = this.getLaunchPayload().mediaTitle;
        if (displayTitle == null || StringSearchUtil.isBlank(displayTitle)) {
            String episodeTitle = this.getLaunchPayload().episodeTitle;
            if (episodeTitle == null || StringSearchUtil.isBlank(episodeTitle)) {
                episodeTitle = null;
            }
            if (episodeTitle != null) {
                displayTitle = episodeTitle;
            } else {
                displayTitle = this.getLaunchPayload().mediaItem;
            }
        }

        // The session is looked up or created under the global lock, so two activities with the
        // same id end up sharing one session object.
        long sid = this.sessionId;
        KernelType kernelType = this.getKernel();
        SwitchTask2 sessionFactory = new SwitchTask2(this, displayTitle, strings, 2);
        SessionLookupResult resultContainer;
        synchronized (PlaybackSessions.lock) {
            LinkedHashMap sessions = PlaybackSessions.sessions;
            NativePlaybackSession existing = (NativePlaybackSession) sessions.get(sid);
            // An open session is reused only for the same kernel; a mismatch throws
            // IllegalStateException and creation fails.
            if (existing != null && !existing.closed) {
                KernelType ownerKernel = existing.sessionConfig;
                if (ownerKernel != kernelType) {
                    throw new IllegalStateException("Playback session " + sid + " belongs to " + ownerKernel + ", not " + kernelType);
                }
                PlaybackLogStore.INSTANCE.append("INFO", "session", "reuse sessionId=" + sid + " coreInstanceId=" + existing.instanceId, null);
                resultContainer = new SessionLookupResult(existing, true);
            } else {
                // A closed or missing entry is replaced by a newly built session; the factory runs
                // while the lock is held.
                NativePlaybackSession created = (NativePlaybackSession) sessionFactory.invoke();
                sessions.put(sid, created);
                PlaybackLogStore.INSTANCE.append("INFO", "session", "create sessionId=" + sid + " coreInstanceId=" + created.instanceId, null);
                resultContainer = new SessionLookupResult(created, false);
            }
        }
        NativePlaybackSession newSession = resultContainer.session;
        this.playbackSession = newSession;
        this.playerCore = newSession.listener;
        Object ownerToken = this.sessionOwnerToken;
        // Claiming ownership captures the exit context and installs this instance's token, so an
        // older instance holding the same session no longer passes the owner checks. A session
        // closed in the meantime is not claimed.
        synchronized (newSession) {
            if (!newSession.closed) {
                newSession.captureExitContext();
                newSession.ownerToken = ownerToken;
                newSession.exitContextJob = null;
                newSession.exitContextDeferred = null;
            }
        }

        // A reused session may already play something else, so the payload is rebuilt from the
        // session's exit context and the core's current position.
        if (resultContainer.reused) {
            NativePlaybackSession reusedSession = this.playbackSession;
            if (reusedSession == null) {
                CertUtil.fail("playbackSession");
                throw null;
            }
            // Without a context the launch payload is kept unchanged.
            ExitInfo context = reusedSession.getExitContext(this.sessionOwnerToken);
            if (context != null) {
                long position = this.getPlayerCore().getPosition();
                if (position < 0L) position = 0L;

                String mediaId = context.mediaItemId;
                if (mediaId == null || mediaId.length() <= 0) mediaId = this.getLaunchPayload().mediaItem;

                // The playback info's mediaSourceId is preferred over the payload's when comparing
                // items.
                LaunchPlaybackInfo launchInfo = this.getLaunchPayload().playbackInfo;
                String launchSourceId;
                if (launchInfo == null || (launchSourceId = launchInfo.mediaSourceId) == null) {
                    launchSourceId = this.getLaunchPayload().mediaSourceId;
                }

                // The session may now play another item than the one this activity was launched for.
                boolean itemChanged = !(mediaId.equals(this.getLaunchPayload().mediaItem)
                        && CertUtil.equal(context.resourceId, this.getLaunchPayload().resourceId)
                        && CertUtil.equal(context.seriesId, this.getLaunchPayload().seriesId)
                        && CertUtil.equal(context.mediaSourceId, launchSourceId));
                // Playback info is dropped only when the item changed and the payload has no
                // mediaSourceId; otherwise it is kept with the new position, source and play
                // session id.
                boolean dropPlaybackInfo = this.getLaunchPayload().mediaSourceId == null && itemChanged;

                LaunchPlaybackInfo info = this.getLaunchPayload().playbackInfo;
                LaunchPlaybackInfo nextInfo;
                if (info != null && !dropPlaybackInfo) {
                    nextInfo = new LaunchPlaybackInfo(info.url, info.headers, position, context.mediaSourceId, info.externalSubtitles, info.selectedExternalSubtitleStreamIndex, info.qualityOptions, info.currentQualityId, context.playSessionId, info.videoCacheIdentity, info.sourceKind, info.badges);
                } else {
                    nextInfo = null;
                }

                // Duration comes from the core if known, else from the payload's runtime if the
                // item is unchanged, else 0.
                long duration = this.getPlayerCore().getDuration();
                if (duration < 0L) duration = 0L;
                long knownDuration;
                if (duration > 0L) {
                    knownDuration = duration;
                } else {
                    Long launchDuration = itemChanged ? null : Long.valueOf(this.getLaunchPayload().runtimeMs);
                    knownDuration = launchDuration == null ? 0L : launchDuration;
                }

                // Track selections are reset to null when the item changed, since they were chosen
                // for the old item.
                PlayerLaunchPayload current = this.getLaunchPayload();
                KernelHandoff handoff = this.getLaunchPayload().kernelHandoff;
                this.launchPayload = PlayerLaunchPayload.copy(current, mediaId, context.seasonId, context.episodeId, Long.valueOf(position), context.mediaSourceId,
                        itemChanged ? null : this.getLaunchPayload().audioStreamIndex,
                        itemChanged ? null : this.getLaunchPayload().subtitleStreamIndex,
                        itemChanged ? null : this.getLaunchPayload().selectedEmbeddedAudioOrdinal,
                        itemChanged ? null : this.getLaunchPayload().selectedEmbeddedSubtitleOrdinal,
                        context.episodeTitle, context.seasonNumber, context.episodeNumber, nextInfo, context.skipMarkers, context.seriesId,
                        context.resourceId, null, handoff != null ? KernelHandoff.withStartPosition(handoff, position) : null,
                        context.resourceType, context.resourceLogoUrl, context.resourceName, context.playSessionId, knownDuration,
                        context.chapters, context.episodes, context.audioStreams, context.embeddedSubtitleStreams, 1684571136, 56);
            }
        }

        // The log line records whether the session was reused or created and whether its core was
        // already active.
        String strategy = resultContainer.reused ? "reused" : "created";
        long sessionIdVal = this.sessionId;
        NativePlaybackSession playbackSession = this.playbackSession;
        if (playbackSession == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }
        long instanceId = playbackSession.instanceId;
        boolean initialized = this.getPlayerCore().isActive();
        String initLog = "playback session " + strategy + " sessionId=" + sessionIdVal + " coreInstanceId=" + instanceId + " initialized=" + initialized;
        logLifecycle(initLog);

        // Views stack in the root in child order: the aspect frame holding the surface, then the
        // shutter, then the overlay on top.
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.surfaceView = surfaceView;

        String uiFontPath = null;
        Object fontObj = this.getLaunchPayload().playerSettings.get("uiFontPath");
        if (fontObj instanceof String) uiFontPath = (String) fontObj;

        // The font must be an existing non-empty file; any failure leaves fontSpec null.
        FontSpec fontSpec = null;
        if (uiFontPath != null && !StringSearchUtil.isBlank(uiFontPath)) {
            Object fontSpecObj;
            try {
                File fontFile = new File(uiFontPath);
                if (!fontFile.isFile() || fontFile.length() <= 0L) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                Typeface nativeFont = Typeface.createFromFile(fontFile);
                TypefaceWrapper typefaceWrapper = new TypefaceWrapper(6, nativeFont);
                fontSpecObj = new FontSpecImpl(typefaceWrapper);
            } catch (Throwable ex) {
                fontSpecObj = new Result.Failure(ex);
            }
            fontSpec = (FontSpec) (fontSpecObj instanceof Result.Failure ? null : fontSpecObj);
        }

        OverlayComposeView composeView = new OverlayComposeView(this);
        PlayerOverlay controlsContentLambda = new PlayerOverlay(strings, this, fontSpec, 2);
        composeView.setContent(new ComposableLambda(221979474, true, controlsContentLambda));

        AspectRatioFrameLayout aspectLayout = new AspectRatioFrameLayout(this);
        aspectLayout.setResizeMode(0);

        // The stored zoom is clamped to 0.5 to 2.0; 3.0 becomes 2.0, and a read failure gives 1.0.
        Object getZoomResult;
        try {
            SharedPreferences zoomPrefs = this.getApplicationContext().getSharedPreferences("native_player_prefs", 0);
            float storedZoom = zoomPrefs.getFloat("videoZoom", 1.0f);
            getZoomResult = RangesKt.coerceIn(storedZoom, 0.5f, 2.0f);
        } catch (Throwable ex) {
            getZoomResult = new Result.Failure(ex);
        }
        float initialZoom = ((Number) (getZoomResult instanceof Result.Failure ? Float.valueOf(1.0f) : getZoomResult)).floatValue();

        // MPV with image subtitles stretched to the screen ignores the stored zoom and uses scale
        // 1.
        boolean stretchToScreen = this.getKernel() == KernelType.MPV && CertUtil.equal(this.getLaunchPayload().playerSettings.get("subtitleMpvStretchImageSubsToScreen"), Boolean.TRUE);
        aspectLayout.setScaleX(stretchToScreen ? 1.0f : initialZoom);
        aspectLayout.setScaleY(stretchToScreen ? 1.0f : initialZoom);

        aspectLayout.addView(this.surfaceView, new FrameLayout.LayoutParams(-1, -1));
        this.aspectRatioFrame = aspectLayout;

        // The shutter is visible only for EXO when there is no track info yet or a video track
        // exists.
        View shutter = new View(this);
        shutter.setBackgroundColor(-16777216);
        boolean showShutter = this.getKernel() == KernelType.EXO && (this.getPlayerCore().getTrackInfo() == null || this.getPlayerCore().getTrackInfo().video != null);
        shutter.setVisibility(showShutter ? 0 : 8);
        this.shutterView = shutter;

        FrameLayout rootContainer = new FrameLayout(this);
        rootContainer.addView(this.aspectRatioFrame, new FrameLayout.LayoutParams(-1, -1, 17));
        rootContainer.addView(this.shutterView, new FrameLayout.LayoutParams(-1, -1));
        rootContainer.addView(composeView, new FrameLayout.LayoutParams(-1, -1));
        this.rootContainer = rootContainer;

        // One listener instance watches the frame, the surface view and the root, so a layout
        // change of any of them reaches it.
        LayoutChangeListener layoutChangeListener = new LayoutChangeListener(0, this);
        this.aspectRatioFrame.addOnLayoutChangeListener(layoutChangeListener);
        this.surfaceView.addOnLayoutChangeListener(layoutChangeListener);
        this.rootContainer.addOnLayoutChangeListener(layoutChangeListener);

        this.setContentView(this.rootContainer);

        // Posted so it runs after the root has been laid out.
        this.rootContainer.post(new ActivityAction(this, 5));

        // A reused session may already know its video size, so the layout is set up now rather
        // than waiting for a size callback.
        TrackInfo trackInfo = this.getPlayerCore().getTrackInfo();
        if (trackInfo != null) {
            VideoTrackInfo videoInfo = trackInfo.video;
            if (videoInfo != null) {
                this.onVideoSizeChanged(videoInfo.width, videoInfo.height, videoInfo.aspectRatio);
            }
        }

        LifecycleTask task = new LifecycleTask(this, null, 1);
        Launcher.launch(this.lifecycleScope, null, null, task, 3);

        LifecycleTask task2 = new LifecycleTask(this, null, 0);
        Launcher.launch(this.lifecycleScope, null, null, task2, 3);

        this.updateKeepScreenOn();

        // The service is started before it is bound, so it keeps running after unbindService until
        // stopService or stopSelf.
        PlaybackServiceConnection connection = this.serviceConnection;
        long sid2 = this.sessionId;
        Intent serviceIntent = new Intent(this, PlaybackBackgroundService.class);
        serviceIntent.putExtra("com.renvorio.capyplayer.nativeplayer.PLAYBACK_SESSION_ID", sid2);
        String svcStartLog = "startService(PlaybackBackgroundService) failed";

        Object svcStartResult;
        try {
            svcStartResult = this.startService(serviceIntent);
        } catch (Throwable ex) {
            svcStartResult = new Result.Failure(ex);
        }
        Throwable svcStartException = svcStartResult instanceof Result.Failure ? ((Result.Failure) svcStartResult).exception : null;
        if (svcStartException != null) {
            Log.w("BasePlayerActivity", svcStartLog, svcStartException);
        }

        Object bindResult;
        try {
            this.serviceBound = this.bindService(serviceIntent, connection, 1);
            // serviceBound stays false here, so detachSession will not unbind again.
            if (!this.serviceBound) {
                try {
                    this.unbindService(connection);
                } catch (Throwable ex) {
                    // A failed bind may leave nothing to unbind.
                }
            }
            bindResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            bindResult = new Result.Failure(ex);
        }
        Throwable bindException = bindResult instanceof Result.Failure ? ((Result.Failure) bindResult).exception : null;
        if (bindException != null) {
            Log.w("BasePlayerActivity", "bindService(PlaybackBackgroundService) failed", bindException);
        }

        // From here on the other handlers do their full work.
        this.activityReady = true;
        this.updatePipParams();

        // The host gets the lifecycle scope, the core, the lazily built data bridge, the payload
        // and startPaused.
        if (this.getKernel() == KernelType.EXO && !this.getPlayerCore().isActive()) {
            this.audioOnlyHost = new EventBuilder(this.lifecycleScope, this.getPlayerCore(), (PlayerDataBridge) this.lazyPlayerHost.getValue(), this.getLaunchPayload(), this.startPaused);
        }
    }

    /**
     * Each swallowed touch pushes the block 500 ms beyond that touch, so a gesture that keeps
     * going stays blocked. Example: blocked until 1000, touch at 900, blocked until 1400.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        long uptime = SystemClock.uptimeMillis();
        if (uptime < this.touchBlockUntil) {
            this.touchBlockUntil = uptime + 500L;
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.isFinishing()) return;
        // Stops here when the integrity check fails.
        if (!PlatformHelper.ensureIntegrity(this, false, null, 12)) return;
        // Re-applies the refresh-rate override that onStop removed.
        this.enableDisplayModeOverride();
        this.cancelPendingHide();
        // Runs after cancelPendingHide so picture-in-picture flags are reset even before the
        // activity is ready.
        if (!this.activityReady) return;
        logLifecycle("onStart");

        if (this.sessionReleased || this.switchingKernel) return;

        NativePlaybackSession session = this.playbackSession;
        if (session == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }

        // onStop sets paused to whether the core was playing, so playback resumes only when it had
        // been playing. The flag is read and cleared under the lock, and only by the owner.
        boolean wasPaused = false;
        Object token = this.sessionOwnerToken;
        synchronized (session) {
            if (!session.closed && session.ownerToken == token) {
                wasPaused = session.paused;
                session.paused = false;
                session.pendingResult = null;
            }
        }

        // There is no automatic resume once playback has ended or failed.
        if (wasPaused && !this.getPlayerCore().isEnded() && !this.getPlayerCore().hasError()) {
            // prepare failures are logged and do not stop onStart.
            Object prepareResult;
            try {
                this.getPlayerCore().prepare();
                prepareResult = Unit.INSTANCE;
            } catch (Throwable ex) {
                prepareResult = new Result.Failure(ex);
            }
            Throwable prepareException = prepareResult instanceof Result.Failure ? ((Result.Failure) prepareResult).exception : null;
            if (prepareException != null) {
                Log.w("BasePlayerActivity", "auto-resume on onStart failed", prepareException);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.isFinishing()) return;
        this.applyOrientation(true);
        // Pending picture-in-picture while resumed outside it means the activity is back in full
        // screen, so the flags and the scheduled hide are dropped.
        if (this.pipPending && !this.isInPictureInPictureMode()) {
            this.cancelPendingHide();
        }
    }

    @Override
    public final void onBackPressed() {
        this.handleBack();
    }

    /**
     * Before onCreate finishes, back simply finishes. While switching, after release, or when
     * another instance owns the session, back does nothing.
     */
    public final void handleBack() {
        if (this.isFinishing()) return;
        if (!this.activityReady) {
            this.finish();
            return;
        }
        if (!this.switchingKernel && !this.sessionReleased) {
            NativePlaybackSession session = this.playbackSession;
            if (session == null) {
                CertUtil.fail("playbackSession");
                throw null;
            }
            if (session.isCurrentOwner(this.sessionOwnerToken)) {
                this.finishWithResult(this.buildResult(ExitReason.USER_BACK));
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // From API 31 auto-enter is set through the parameters, so the manual request is made only
        // on older versions.
        if (Build.VERSION.SDK_INT < 31 && this.canEnterPipAutomatically()) {
            this.enterPip();
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Touches are blocked for 500 ms after each mode change.
        this.touchBlockUntil = SystemClock.uptimeMillis() + 500L;
        this.inPipState.setValue(isInPictureInPictureMode);

        if (isInPictureInPictureMode) {
            // The control receiver is registered only while in picture-in-picture; the extra flag
            // argument is passed to registerReceiver from API 33.
            if (this.pipControlReceiver == null) {
                PipControlReceiver receiver = new PipControlReceiver(2, this);
                String action = "com.renvorio.capyplayer.nativeplayer.PIP_CONTROL";
                IntentFilter filter = new IntentFilter(action);
                if (Build.VERSION.SDK_INT >= 33) {
                    this.registerReceiver(receiver, filter, 4);
                } else {
                    this.registerReceiver(receiver, filter);
                }
                this.pipControlReceiver = receiver;
            }
        } else {
            this.unregisterPipReceiver();
        }

        // Leaving while resumed cancels the pending flags at once; leaving while not resumed
        // schedules the hide 300 ms later.
        if (isInPictureInPictureMode) {
            this.pipPending = true;
            this.pipStopped = false;
        } else if (this.pipPending) {
            if (this.lifecycleRegistry.currentState.compareTo(LifecycleState.RESUMED) >= 0) {
                this.cancelPendingHide();
            } else {
                this.mainHandler.removeCallbacks(this.hideControlsRunnable);
                this.mainHandler.postDelayed(this.hideControlsRunnable, 300L);
            }
        }

        // After leaving, an action is posted to the decor view unless the activity is finishing.
        if (!isInPictureInPictureMode && !this.isFinishing()) {
            this.getWindow().getDecorView().post(new ActivityAction(this, 6));
        }
    }

    @Override
    public void onStop() {
        // Undone here before super; onStart applies it again.
        this.restoreDisplayMode();
        super.onStop();
        if (!this.activityReady) return;
        boolean isFinishing = this.isFinishing();
        boolean inPip = this.isInPictureInPictureMode();
        boolean isBackground = this.isBackgroundAudio();
        logLifecycle("onStop isFinishing=" + isFinishing + " pip=" + inPip + " bgAudio=" + isBackground);

        // Only the owner of an open session that is not being switched may pause it.
        if (this.sessionReleased || this.switchingKernel) return;

        NativePlaybackSession session = this.playbackSession;
        if (session == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }
        if (!session.isCurrentOwner(this.sessionOwnerToken)) return;

        // In picture-in-picture, or on the way into it, playback continues and only the hide is
        // scheduled.
        boolean inPipMode = this.isInPictureInPictureMode() || this.pipPending;
        if (inPipMode) {
            this.pipPending = true;
            this.stoppedInPip = true;
            this.mainHandler.removeCallbacks(this.hideControlsRunnable);
            this.mainHandler.postDelayed(this.hideControlsRunnable, 300L);
            return;
        }

        // In multi-window mode, or when the core reports ready, playback is left as it is.
        if (this.isInMultiWindowMode() || this.getPlayerCore().isReady()) return;

        NativePlaybackSession session2 = this.playbackSession;
        if (session2 == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }

        // paused records whether playback was running, or the pending result when one is set.
        // Example: stopping while playing stores true, and onStart later calls prepare.
        Object token = this.sessionOwnerToken;
        boolean currentPause = this.getPlayerCore().isPlaying();
        Boolean finalPause = null;

        synchronized (session2) {
            if (!session2.closed && session2.ownerToken == token) {
                Boolean pending = session2.pendingResult;
                if (pending != null) {
                    currentPause = pending;
                }
                session2.paused = currentPause;
                session2.pendingResult = null;
                finalPause = currentPause;
            }
        }

        // A null result means ownership was lost meanwhile, so the core is not paused.
        if (finalPause == null) return;

        // The owner always pauses here, whatever value was stored.
        Object pauseResult;
        try {
            this.getPlayerCore().pause();
            pauseResult = Unit.INSTANCE;
        } catch (Throwable ex) {
            pauseResult = new Result.Failure(ex);
        }
        Throwable pauseException = pauseResult instanceof Result.Failure ? ((Result.Failure) pauseResult).exception : null;
        if (pauseException != null) {
            Log.w("BasePlayerActivity", "auto-pause on onStop failed", pauseException);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.applyBestRefreshRate();
        }
        if (!hasFocus) return;
        if (this.isInPictureInPictureMode()) return;
        // Gaining focus outside picture-in-picture also posts an action to the decor view.
        this.getWindow().getDecorView().post(new ActivityAction(this, 4));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Integer manualOrientationValue = this.manualOrientation;
        if (manualOrientationValue != null) {
            outState.putInt(MANUAL_ORIENTATION_KEY, manualOrientationValue.intValue());
        }
        // The session id is always saved so a recreated instance finds the same session in the
        // map.
        outState.putLong(SESSION_ID_KEY, this.sessionId);

        // Position and should-play are saved only by the owner of a live session.
        if (this.activityReady && !this.sessionReleased && !this.switchingKernel) {
            NativePlaybackSession session = this.playbackSession;
            if (session == null) {
                CertUtil.fail("playbackSession");
                throw null;
            }
            if (session.isCurrentOwner(this.sessionOwnerToken)) {
                long pos = this.getPlayerCore().getPosition();
                String positionKey = PLAYBACK_POSITION_MS_KEY;
                outState.putLong(positionKey, pos < 0L ? 0L : pos);

                NativePlaybackSession session2 = this.playbackSession;
                if (session2 == null) {
                    CertUtil.fail("playbackSession");
                    throw null;
                }
                Object token = this.sessionOwnerToken;
                Boolean playResult = null;
                synchronized (session2) {
                    if (!session2.closed && session2.ownerToken == token) {
                        Boolean pending = session2.pendingResult;
                        // should-play is the pending result if set, else true when onStop recorded
                        // running playback or the core is playing. Example: stopped while playing
                        // gives paused true, so true is saved though the core is paused.
                        playResult = pending != null ? pending.booleanValue() : (session2.paused || session2.listener.isPlaying());
                    }
                }
                String playKey = PLAYBACK_SHOULD_PLAY_KEY;
                // Falls back to the core when the session stopped being owned between the checks.
                boolean shouldPlay = playResult != null ? playResult.booleanValue() : this.getPlayerCore().isPlaying();
                outState.putBoolean(playKey, shouldPlay);
            }
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Cleanup that needs no session runs before the ready check; an activity that never became
     * ready only calls super.
     */
    @Override
    public final void onDestroy() {
        this.restoreDisplayMode();
        this.mainHandler.removeCallbacks(this.hideControlsRunnable);
        this.pendingHide = null;
        this.unregisterPipReceiver();

        if (!this.activityReady) {
            super.onDestroy();
            return;
        }

        NativePlaybackSession playbackSession = this.playbackSession;
        if (playbackSession == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }
        boolean isOwner = playbackSession.isCurrentOwner(this.sessionOwnerToken);
        // Example: back or finishWithResult leaves sessionReleased and closeOnDestroy true, so
        // closing is true. A configuration change is neither finishing nor closing, so the session
        // stays in the map for the recreated instance.
        boolean normallyClose = !this.switchingKernel && ((isOwner && (this.closeOnDestroy || this.isFinishing())) || (this.sessionReleased && this.closeOnDestroy));
        boolean isFinishing = this.isFinishing();
        boolean switchingKernel = this.switchingKernel;
        NativePlaybackSession playbackSession2 = this.playbackSession;
        if (playbackSession2 == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }
        long instanceId = playbackSession2.instanceId;
        String destroyLog = "onDestroy isFinishing=" + isFinishing + " switchingKernel=" + switchingKernel + " closeSession=" + normallyClose + " ownsSession=" + isOwner + " coreInstanceId=" + instanceId;
        logLifecycle(destroyLog);

        // A closing activity without a result reports SYSTEM as the exit reason.
        if (normallyClose && !this.resultSet) {
            ExitResult result = this.buildResult(ExitReason.SYSTEM);
            Intent intent = new Intent();
            result.writeTo(intent);
            long activeSessionId = this.sessionId;
            if (activeSessionId != Long.MIN_VALUE) {
                intent.putExtra("com.renvorio.capyplayer.native_player_session_id", activeSessionId);
            }
            this.setResult(Activity.RESULT_OK, intent);
            this.resultSet = true;
        }

        if (!this.sessionReleased) {
            NativePlaybackSession playbackSession3 = this.playbackSession;
            if (playbackSession3 == null) {
                CertUtil.fail("playbackSession");
                throw null;
            }
            // The surface is detached only when claimToken with this token returns true.
            if (playbackSession3.claimToken(this.sessionOwnerToken)) {
                Object detachResult;
                try {
                    this.getPlayerCore().detachSurface();
                    detachResult = Unit.INSTANCE;
                } catch (Throwable ex) {
                    detachResult = new Result.Failure(ex);
                }
                Throwable detachException = detachResult instanceof Result.Failure ? ((Result.Failure) detachResult).exception : null;
                if (detachException != null) {
                    Log.w("BasePlayerActivity", "playerCore.detachSurface() failed", detachException);
                }
            }
        }

        this.surfaceAttached = false;

        NativePlaybackSession playbackSession4 = this.playbackSession;
        if (playbackSession4 == null) {
            CertUtil.fail("playbackSession");
            throw null;
        }
        // Ownership is dropped after capturing the exit context, so a recreated instance can claim
        // the session cleanly.
        Object token = this.sessionOwnerToken;
        synchronized (playbackSession4) {
            if (playbackSession4.ownerToken == token) {
                playbackSession4.captureExitContext();
                playbackSession4.ownerToken = null;
                playbackSession4.exitContextJob = null;
                playbackSession4.exitContextDeferred = null;
            }
        }

        // On a configuration change this only unbinds, leaving the started service running.
        this.detachSession(normallyClose);

        if (normallyClose) {
            this.releaseSession();
            long id = this.sessionId;
            NativePlayerSession pending = NativePlayerLauncher.activeSession;
            // The launcher's active session is cleared only if it has the same id and no result
            // yet.
            if (pending != null && pending.sessionId == id && pending.result == null) {
                NativePlayerLauncher.activeSession = null;
            }
        }
        super.onDestroy();
    }
}
