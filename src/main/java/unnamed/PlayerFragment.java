/*
 * Flutter fragment that builds its platform channels each time the engine is configured and tears
 * them down again on reconfiguration and on destruction. T first calls disposeChannels(true) so
 * every configuration starts from cleared fields, then creates each channel and installs its
 * handler. disposeChannels stops the speed monitor, stops the proxy monitor only when this
 * fragment owns it, and detaches the native player launcher. The native player session is held in
 * static NativePlayerLauncher state, and onActivityResult checks the returned session id before
 * answering the Flutter caller. Static helpers copy shared content into the cache under a size cap
 * and pass a seekable file descriptor with its name to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Result;

/**
 * Hosts the platform channels for network speed, proxy changes, incoming files, the native
 * player, the integrity check and the video cache. T creates them and disposeChannels detaches them and clears every field.
 */
public final class PlayerFragment
extends FlutterFragment {
    /**
     * Channel names must match the names the Flutter side uses for the same channels; the native
     * player channel name is written inline in T instead.
     */
    public final String networkSpeedChannelName = "com.example.capyplayer/network_speed";
    public final String proxyChannelName = "com.example.capyplayer/proxy";
    public final String incomingFileChannelName = "com.example.capyplayer/incoming_file";
    public final String integrityChannelName = "com.example.capyplayer/integrity";
    public final String videoCacheChannelName = "com.example.capyplayer/video_cache";
    
    /**
     * Cap on an incoming file: 20 * 1024 * 1024 = 20,971,520 bytes, checked against the reported
     * size and again while copying.
     */
    private static final long MAX_INCOMING_FILE_BYTES = 20L * 1024L * 1024L;
    public static final ThreadPoolExecutor backgroundExecutor;
    
    static {
        // One worker thread and a queue of one: with one task running and one waiting, a further
        // execute call is rejected by AbortPolicy with RejectedExecutionException.
        ThreadPoolExecutor ex = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(1), new ThreadPoolExecutor.AbortPolicy());
        backgroundExecutor = ex;
    }

    /**
     * Channel fields are set by T and reset to null by disposeChannels; null means nothing is
     * attached.
     */
    public NetworkSpeedMonitor speedMonitor;
    public f55 networkSpeedChannel;
    public BridgeChannel proxyChannel;
    public BridgeChannel incomingFileChannel;
    public BridgeChannel integrityChannel;
    public BridgeChannel videoCacheChannel;
    public NativePlayerLauncher nativePlayerLauncher;
    /**
     * Posts to the main looper, so DispatchRunnable and ErrorReportTask run on the UI thread
     * whatever thread calls sendMediaInfo.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copies the content behind uri into cacheDir/incoming_files and returns its absolute path
     * with the resolved name, or null when the resolver gives no stream. Content over the cap is
     * rejected up front from the provider's _size column and again during the copy.
     */
    public static IncomingFile cacheIncomingFile(Context context, Uri uri, String displayName) {
        try {
            Long size;
            try {
                // A null cursor, a missing column, an empty result or a null size leaves the size
                // unknown, and the copy-time check then enforces the limit.
                Cursor c = context.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
                if (c != null) {
                    try {
                        int idx = c.getColumnIndex("_size");
                        size = idx >= 0 && c.moveToFirst() && !c.isNull(idx) ? Long.valueOf(c.getLong(idx)) : null;
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            // On failure the cursor and the original throwable go to dj6.s before
                            // the rethrow; on success the cursor is closed just below.
                            dj6.s(c, cause);
                            throw rethrown;
                        }
                    }
                    c.close();
                } else {
                    size = null;
                }
            } catch (Exception e) {
                Log.w("MainFragment", "Failed to resolve file size for uri: " + uri, e);
                size = null;
            }
            // Example: a reported size of 30,000,000 bytes exceeds 20,971,520 and fails before the
            // cache directory or the file is touched.
            if (size != null && size.longValue() > MAX_INCOMING_FILE_BYTES) {
                throw new FileTooLargeException();
            }
            // Prefer the provider's display name, fall back to the caller's name
            String resolvedName = resolveDisplayName(context, uri);
            if (resolvedName == null || cy5.G(resolvedName)) {
                resolvedName = displayName;
            }
            // Every character outside letters, digits, dot, underscore and hyphen becomes an
            // underscore, e.g. "my clip (1).mp4" gives "my_clip__1_.mp4", so a slash cannot reach
            // the file path.
            Pattern compile = Pattern.compile("[^A-Za-z0-9._-]");
            String replaceAll = compile.matcher(resolvedName).replaceAll("_");
            String safeName = cy5.X(120, replaceAll);
            // If cy5.G rejects the processed name, the caller's displayName is used instead.
            if (cy5.G(safeName)) {
                safeName = displayName;
            }
            File incomingDir = new File(context.getCacheDir(), "incoming_files");
            if (!incomingDir.exists() && !incomingDir.mkdirs()) {
                PluginDispatcher.throwIOExceptionUnchecked("Failed to create incoming file cache directory");
                return null;
            }
            // The millisecond prefix keeps apart copies of the same name made at different times.
            File outFile = new File(incomingDir, System.currentTimeMillis() + "_" + safeName);
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream == null) {
                    return null;
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                    try {
                        byte[] buffer = new byte[65536];
                        long totalRead = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            totalRead += read;
                            // Counting the bytes actually read covers providers that report no
                            // size or a wrong one; the total is checked before each write, so no
                            // more than the limit reaches disk.
                            if (totalRead > MAX_INCOMING_FILE_BYTES) {
                                throw new FileTooLargeException();
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.flush();
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            dj6.s(fileOutputStream, cause);
                            throw rethrown;
                        }
                    }
                    fileOutputStream.close();
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        dj6.s(inputStream, cause);
                        throw rethrown;
                    }
                }
                inputStream.close();
                // The IncomingFile carries resolvedName, not the processed name used for the file
                // on disk.
                return new IncomingFile(Objects.requireNonNull(outFile.getAbsolutePath()), resolvedName);
            } catch (Exception e) {
                outFile.delete();
                throw e;
            }
        } catch (Throwable t) {
            // Checked exceptions such as IOException escape unchanged through sneakyThrow, since
            // the method declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Opens uri read-only and, when the descriptor can seek, posts a DispatchRunnable with a fresh
     * random token, the descriptor and the display name to the main thread, which then receives
     * the open descriptor. Otherwise it closes the descriptor and posts an ErrorReportTask. A null
     * descriptor raises an IO error.
     */
    public static void sendMediaInfo(Context context, Uri uri, StatusListener imageListener) {
        try {
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd != null) {
                String token = UUID.randomUUID().toString();
                // Only seekable descriptors can be handed over
                Object seekResult;
                try {
                    // lseek by 0 from SEEK_CUR moves nothing; it only fails, for example on a
                    // pipe, when the descriptor cannot seek.
                    seekResult = Os.lseek(pfd.getFileDescriptor(), 0L, OsConstants.SEEK_CUR);
                } catch (Throwable th) {
                    seekResult = new Result.Failure(th);
                }
                if (!(seekResult instanceof Result.Failure)) {
                    Object nameResult;
                    try {
                        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                        if (cursor != null) {
                            try {
                                nameResult = cursor.moveToFirst() ? cursor.getString(0) : null;
                            } catch (Throwable cause) {
                                try {
                                    throw cause;
                                } catch (Throwable rethrown) {
                                    dj6.s(cursor, cause);
                                    throw rethrown;
                                }
                            }
                            cursor.close();
                        } else {
                            nameResult = null;
                        }
                    } catch (Throwable th) {
                        nameResult = new Result.Failure(th);
                    }
                    // A failed name query counts as a missing name, so the dispatch still happens
                    // with a null display name.
                    String displayName = (String) (!(nameResult instanceof Result.Failure) ? nameResult : null);
                    mainHandler.post(new DispatchRunnable(token, uri, pfd, displayName, imageListener, 2));
                    return;
                }
                try {
                    // Close failures are swallowed so the error report is still posted.
                    pfd.close();
                } catch (Throwable th) {
                    new Result.Failure(th);
                }
                mainHandler.post(new ErrorReportTask(imageListener, 2));
                return;
            }
            PluginDispatcher.throwIOExceptionUnchecked("Cannot open media file");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * For any scheme other than file, including a null scheme, returns the provider's
     * _display_name from the first row. For file URIs it works from the last path segment through
     * cy5.T. A null cursor, a missing column, an empty result or a logged query exception all give
     * null.
     */
    public static String resolveDisplayName(Context context, Uri uri) {
        if (uri.getScheme() == null || !"file".equals(uri.getScheme())) {
            try {
                // The null projection asks for all columns, so a provider without _display_name
                // gives index -1 and a null name.
                Cursor c = context.getContentResolver().query(uri, null, null, null, null);
                if (c == null) {
                    return null;
                }
                String nameFromProvider;
                try {
                    int idx = c.getColumnIndex("_display_name");
                    nameFromProvider = idx >= 0 && c.moveToFirst() ? c.getString(idx) : null;
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        dj6.s(c, cause);
                        throw rethrown;
                    }
                }
                c.close();
                return nameFromProvider;
            } catch (Exception e) {
                Log.w("MainFragment", "Failed to resolve display name for uri: " + uri, e);
                return null;
            }
        }
        String last = uri.getLastPathSegment();
        if (last != null) {
            return cy5.T('/', last, last);
        }
        return null;
    }

    // Forwarded to the base fragment only when predictive back is enabled
    @Override
    public final void Q() {
        if (isPredictiveBackEnabled()) {
            super.Q();
        }
    }

    /**
     * Unlike Q, Z and b0, which only skip the base call when predictive back is off, S falls back
     * to V in that case.
     */
    @Override
    public final void S() {
        if (isPredictiveBackEnabled()) {
            super.S();
        } else {
            V();
        }
    }

    /**
     * Reconfigures every channel for a new engine session. disposeChannels(true) runs first so
     * channels from an earlier configuration are detached and an active native player session
     * survives. Each channel is then built on the session's executor, which serves as the
     * BinaryMessenger.
     */
    @Override
    public final void T(FlutterEngineSession flutterEngineSession) {
        super.T(flutterEngineSession);
        Log.d("MainFragment", "Configuring Flutter engine");
        disposeChannels(true);
        Context context = getHostContext();
        this.speedMonitor = new NetworkSpeedMonitor();
        f55 channel = new f55(flutterEngineSession.executor, this.networkSpeedChannelName);
        // The speed monitor becomes the f55 channel's K target; disposeChannels clears it again
        // with K(null).
        channel.K(this.speedMonitor);
        this.networkSpeedChannel = channel;
        BridgeChannel proxyChannel = new BridgeChannel(flutterEngineSession.executor, this.proxyChannelName);
        this.proxyChannel = proxyChannel;
        
        Context applicationContext = context.getApplicationContext();
        // Any earlier monitor is stopped before this receiver is registered and recorded as the
        // current one.
        SystemProxyDetector.stopMonitoring();
        IndexedBroadcastReceiver receiver = new IndexedBroadcastReceiver(4, proxyChannel);
        IntentFilter filter = new IntentFilter("android.intent.action.PROXY_CHANGE");
        if (Build.VERSION.SDK_INT >= 33) {
            // 4 = Context.RECEIVER_NOT_EXPORTED
            applicationContext.registerReceiver(receiver, filter, 4);
        } else {
            applicationContext.registerReceiver(receiver, filter);
        }
        // These statics record which receiver, context and channel own the monitor;
        // disposeChannels compares callback with its own proxyChannel before stopping it.
        SystemProxyDetector.proxyMonitor = receiver;
        SystemProxyDetector.appContext = applicationContext;
        SystemProxyDetector.callback = proxyChannel;
        Log.i("SystemProxyDetector", "Proxy change monitor started");
        // The proxy handler gets the fragment's host context, while the receiver and both cache
        // handlers use the application context.
        proxyChannel.setMethodCallHandler(new ChannelDispatcher(21, context));
        
        this.incomingFileChannel = new BridgeChannel(flutterEngineSession.executor, this.incomingFileChannelName);
        BridgeChannel channel3 = this.incomingFileChannel;
        if (channel3 != null) {
            channel3.setMethodCallHandler(new ChannelDispatcher(10, this));
        }
        // CacheCallHandler mode 0 answers the integrity check, mode 1 the video cache.
        this.integrityChannel = new BridgeChannel(flutterEngineSession.executor, this.integrityChannelName);
        this.integrityChannel.setMethodCallHandler(new CacheCallHandler(applicationContext, 0));
        this.videoCacheChannel = new BridgeChannel(flutterEngineSession.executor, this.videoCacheChannelName);
        this.videoCacheChannel.setMethodCallHandler(new CacheCallHandler(applicationContext, 1));
        // The launcher is published as NativePlayerLauncher.current with its channel stored on it,
        // so disposeChannels can tell whether this fragment still owns the native player.
        NativePlayerLauncher launcher = new NativePlayerLauncher(this);
        BinaryMessenger messenger = flutterEngineSession.executor;
        BridgeChannel channel2 = new BridgeChannel(messenger, "com.example.capyplayer/native_player");
        channel2.setMethodCallHandler(new ChannelDispatcher(13, launcher));
        launcher.channel = channel2;
        NativePlayerLauncher.current = launcher;
        this.nativePlayerLauncher = launcher;
    }

    @Override
    public final void Z(a30 backEventData) {
        if (isPredictiveBackEnabled()) {
            super.Z(backEventData);
        }
    }

    @Override
    public final void b0(a30 backEventData) {
        if (isPredictiveBackEnabled()) {
            super.b0(backEventData);
        }
    }

    /**
     * Detaches everything T attached and nulls each field, so it can run repeatedly and before the
     * first T. planChangeMayResumeActiveSession decides whether an active native player session
     * outlives the launcher or is failed with HOST_DISPOSED.
     */
    public final void disposeChannels(boolean planChangeMayResumeActiveSession) {
        NetworkSpeedMonitor networkSpeedMonitor = this.speedMonitor;
        if (networkSpeedMonitor != null) {
            // Clearing the running flag, the pending callback and the sink stops further speed
            // events from reaching Flutter.
            networkSpeedMonitor.running.set(false);
            TaskRunner taskRunner = networkSpeedMonitor.pendingTask;
            if (taskRunner != null) {
                networkSpeedMonitor.handler.removeCallbacks(taskRunner);
            }
            networkSpeedMonitor.pendingTask = null;
            networkSpeedMonitor.eventSink = null;
        }
        this.speedMonitor = null;
        f55 channel = this.networkSpeedChannel;
        if (channel != null) {
            channel.K(null);
        }
        this.networkSpeedChannel = null;
        // Only the channel that started the proxy monitor may stop it
        BridgeChannel ownProxyChannel = this.proxyChannel;
        // Example: fragment A's channel started the monitor, then fragment B's T made B's channel
        // the callback; when A disposes it finds a mismatch and leaves B's monitor running. A null
        // own channel or a null callback still stops monitoring.
        if (ownProxyChannel != null && SystemProxyDetector.callback != null && ownProxyChannel != SystemProxyDetector.callback) {
            Log.i("SystemProxyDetector", "stopProxyMonitor skipped: channel is not current owner");
        } else {
            SystemProxyDetector.stopMonitoring();
            SystemProxyDetector.callback = null;
        }
        BridgeChannel channel2 = this.proxyChannel;
        if (channel2 != null) {
            channel2.setMethodCallHandler(null);
        }
        this.proxyChannel = null;
        BridgeChannel channel3 = this.incomingFileChannel;
        if (channel3 != null) {
            channel3.setMethodCallHandler(null);
        }
        this.incomingFileChannel = null;
        // T sets both cache channels together, so checking the integrity channel stands for both.
        if (this.integrityChannel != null) {
            this.integrityChannel.setMethodCallHandler(null);
            this.videoCacheChannel.setMethodCallHandler(null);
        }
        this.integrityChannel = null;
        this.videoCacheChannel = null;
        NativePlayerLauncher launcher = this.nativePlayerLauncher;
        if (launcher != null) {
            // A launcher that another fragment has replaced only drops its channel reference; the
            // static current launcher and the session belong to the newer one.
            if (NativePlayerLauncher.current != launcher) {
                launcher.channel = null;
            } else {
                BridgeChannel channel4 = launcher.channel;
                if (channel4 != null) {
                    channel4.setMethodCallHandler(null);
                }
                launcher.channel = null;
                NativePlayerLauncher.current = null;
                NativePlayerSession session = NativePlayerLauncher.activeSession;
                if (session != null) {
                    // T passes true, and x does when the activity is not finishing, so the session
                    // is kept for onActivityResult.
                    if (planChangeMayResumeActiveSession) {
                        Log.d("NativePlayerLauncher", "Launcher disposed during active native player session; preserving it");
                    } else {
                        int i = 6;
                        // The stored session is replaced by copy(session, null, 6), while the
                        // caller held by the original session is told the host went away.
                        NativePlayerLauncher.activeSession = NativePlayerSession.copy(session, null, i);
                        StatusListener statusListener = session.result;
                        if (statusListener != null) {
                            statusListener.onError("HOST_DISPOSED", "Flutter host was disposed", null);
                        }
                        
                    }
                }
            }
        }
        this.nativePlayerLauncher = null;
    }

    /**
     * Read from the Flutter shared preferences file on every call, defaulting to false, so a
     * changed setting applies to the next back event.
     */
    public final boolean isPredictiveBackEnabled() {
        return getHostContext().getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.enable_predictive_back", false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Long returnedSessionId;
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the native player activity
        if (this.nativePlayerLauncher != null && requestCode == 9423) {
            // Only results for request code 9423 are handled, and only while this fragment holds a
            // launcher; the static active session decides who gets the answer.
            NativePlayerSession session = NativePlayerLauncher.activeSession;
            if (session != null) {
                long session_id = session.sessionId;
                StatusListener statusListener = session.result;
                ExitResult pendingResult = session.pendingResult;
                if (intent != null) {
                    // Long.MIN_VALUE marks a missing session id extra.
                    returnedSessionId = Long.valueOf(intent.getLongExtra("com.renvorio.capyplayer.native_player_session_id", Long.MIN_VALUE));
                } else {
                    returnedSessionId = null;
                }
                // A pending result already recorded wins when the returned id is absent or
                // matches. Example: for session 42, an extra of 42 or no extra delivers the
                // pending result, while 41 falls through.
                if (pendingResult != null && (returnedSessionId == null || returnedSessionId.longValue() == Long.MIN_VALUE || returnedSessionId.longValue() == session_id)) {
                    // Each branch clears activeSession before answering, so a session is answered
                    // once.
                    NativePlayerLauncher.activeSession = null;
                    if (statusListener != null) {
                        statusListener.onResult(pendingResult.toChannelValue());
                        return;
                    }
                    return;
                }
                // -1 is Activity.RESULT_OK. An OK result must carry the session's id; a missing
                // extra reads as Long.MIN_VALUE and is treated as stale.
                if (resultCode == -1 && intent != null) {
                    if (returnedSessionId != null && returnedSessionId.longValue() == session_id) {
                        NativePlayerLauncher.activeSession = null;
                        ExitResult parsedResult;
                        try {
                            parsedResult = ExitResult.parsePlayerResult(intent);
                        } catch (IllegalArgumentException e) {
                            Log.w("NativePlayerLauncher", "Native player returned an unparsable result", e);
                            if (statusListener != null) {
                                statusListener.onError("INVALID_PLAYER_RESULT", e.getMessage(), null);
                                return;
                            }
                            return;
                        }
                        if (statusListener != null) {
                            statusListener.onResult(parsedResult.toChannelValue());
                            return;
                        }
                        return;
                    }
                    Log.w("NativePlayerLauncher", "Ignoring stale native player result: expected=" + session_id + " actual=" + returnedSessionId);
                    NativePlayerLauncher.activeSession = null;
                    if (statusListener != null) {
                        statusListener.onError("STALE_PLAYER_RESULT", "Native player returned a result for another session", null);
                        return;
                    }
                    return;
                }
                // A cancelled result or one without an intent ends the session with a null result.
                NativePlayerLauncher.activeSession = null;
                if (statusListener != null) {
                    statusListener.onResult(null);
                }
            }
        }
    }

    @Override
    public final void x() {
        Activity activity = getActivity();
        // The session is kept unless the activity is finishing; in that case disposeChannels fails
        // it with HOST_DISPOSED.
        disposeChannels(!(activity != null && activity.isFinishing()));
        this.called = true;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast check, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
