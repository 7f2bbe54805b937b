/*
 * Bundles several unrelated background or deferred jobs into one Runnable, and kind picks which
 * job runs. The five Object slots hold that job's arguments in an order specific to the kind, and
 * run casts them back. Kind 0 styles an activity's system bars; kind 1 initializes a Firebase app
 * and reports through a TaskCompleter; kind 3 imports a shared uri; kind 10 runs a wrapped
 * Runnable; kind 17 looks up a proxy; kinds 13 and 14 forward video events to a Media3 listener.
 * Any other kind registers an opened file and answers with its path and token. Kinds 3 and 17 post
 * their answers back through a main-thread Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run. Any value without its own case goes to default, which expects the
     * media-registration slot layout.
     */
    public final int kind;
    /**
     * Slot types depend on kind, so a mismatched argument shows up as a ClassCastException inside
     * run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Imports an incoming content uri for the fragment (kind 3).
     */
    public DispatchRunnable(PlayerFragment fragment, Context context, Uri uri, StatusListener listener) {
        this(fragment, context, uri, listener, null, 3);
    }

    /**
     * Leaves fourth and fifth null, so it only suits kinds that read no further than third, such
     * as 10, 13, 14 and 17.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this(obj, obj2, obj3, null, null, i);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WindowStyler windowStyler = (WindowStyler) this.first;
                ThemeValue themeValue = (ThemeValue) this.second;
                ThemeValue themeValue2 = (ThemeValue) this.third;
                Activity activity = (Activity) this.fourth;
                View view = (View) this.fifth;
                Window window = activity.getWindow();
                window.getClass();
                SystemBarStyleBuilder loadCallback = themeValue.darkModeCheck;
                Resources resources = view.getResources();
                resources.getClass();
                // Each ThemeValue decides dark mode separately against the view's current
                // resources. Both answers go to applyBarStyles together with the window and view.
                boolean booleanValue = loadCallback.isDarkMode(resources);
                SystemBarStyleBuilder loadCallback2 = themeValue2.darkModeCheck;
                Resources resources2 = view.getResources();
                resources2.getClass();
                windowStyler.applyBarStyles(themeValue, themeValue2, window, view, booleanValue, loadCallback2.isDarkMode(resources2));
                return;
            }
            case 1: {
                Context context2 = (Context) this.first;
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) this.second;
                String str2 = (String) this.third;
                TaskCompleter taskCompleter2 = (TaskCompleter) this.fourth;
                InitCallback initCallback = (InitCallback) this.fifth;
                // Every exception here, including the checks below, reaches
                // taskCompleter2.setException instead of escaping run.
                try {
                    // A null context means there is no attached engine. The exception thrown here
                    // is caught below and reported through the completer.
                    if (context2 == null) {
                        throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    }
                    String str3 = firebaseOptionsData.apiKey;
                    // The api key and the app id are both checked before any FirebaseAppOptions is
                    // built.
                    Checks.requireNotEmpty(str3, "ApiKey must be set.");
                    String str4 = firebaseOptionsData.appId;
                    Checks.requireNotEmpty(str4, "ApplicationId must be set.");
                    FirebaseAppOptions options = new FirebaseAppOptions(str4, str3, firebaseOptionsData.databaseUrl, firebaseOptionsData.trackingId, firebaseOptionsData.messagingSenderId, firebaseOptionsData.storageBucket, null, firebaseOptionsData.projectId);
                    try {
                        // Gives this thread a Looper if it lacks one. Looper.prepare throws when
                        // the thread already has a Looper; that exception is swallowed, so a later
                        // run on the same pool thread carries on.
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    String authDomain = firebaseOptionsData.authDomain;
                    // The custom auth domain is stored under the app name before the app is
                    // initialized, so it is already in place during initialization.
                    if (authDomain != null) {
                        Map<String, String> customAuthDomain = FlutterFirebasePlugin.customAuthDomain;
                        customAuthDomain.getClass();
                        customAuthDomain.put(str2, authDomain);
                    }
                    FirebaseAppInitializer app = FirebaseAppInitializer.initialize(options, context2, str2);
                    TaskCompleter initTask = new TaskCompleter();
                    // The rest of the work runs on the shared cached pool. awaitResult then blocks
                    // this thread until initTask's task completes, and its result is what
                    // taskCompleter2 receives.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new AppInitTask(app, initTask, initCallback));
                    PendingTask task = initTask.task;
                    task.getClass();
                    taskCompleter2.setResult(PendingTasks.awaitResult(task));
                } catch (Exception e) {
                    taskCompleter2.setException(e);
                }
                return;
            }
            case 3: {
                // Imports the shared content uri into the cache off the main thread; the answer is
                // posted back to the main thread.
                Context context = (Context) this.second;
                Uri uri = (Uri) this.third;
                StatusListener listener = (StatusListener) this.fourth;
                try {
                    // A uri with no last path segment is cached under the fallback name incoming.
                    String fallbackName = uri.getLastPathSegment();
                    IncomingFile file = PlayerFragment.cacheIncomingFile(context, uri, fallbackName == null ? "incoming" : fallbackName);
                    // A null file is reported through ErrorReportTask with code 0.
                    if (file == null) {
                        PlayerFragment.mainHandler.post(new ErrorReportTask(listener, 0));
                        return;
                    }
                    // The result map carries two keys, path and displayName.
                    Map resolved = MapFactory.mapOf(new Pair2("path", file.path), new Pair2("displayName", file.displayName));
                    PlayerFragment.mainHandler.post(() -> listener.onResult(resolved));
                } catch (Exception e) {
                    // cacheIncomingFile throws its checked exceptions undeclared.
                    if (e instanceof FileTooLargeException) {
                        // An oversized file gets code 1 instead of the generic RESOLVE_ERROR path
                        // below.
                        PlayerFragment.mainHandler.post(new ErrorReportTask(listener, 1));
                        return;
                    }
                    Log.e("MainFragment", "Failed to import incoming uri", e);
                    // Any other failure is logged, then sent as RESOLVE_ERROR with the exception
                    // message, which may be null, and null details.
                    PlayerFragment.mainHandler.post(() -> listener.onError("RESOLVE_ERROR", e.getMessage(), null));
                }
                return;
            }
            case 17: {
                // The proxy lookup runs on the detector's executor; the answer goes back on the
                // main thread.
                String proxy = SystemProxyDetector.getSystemProxyForUrl((String) this.first);
                // first holds the url and third the listener; second is not read by this kind.
                StatusListener listener = (StatusListener) this.third;
                SystemProxyDetector.mainHandler.post(() -> listener.onResult(proxy));
                return;
            }
            case 10: {
                // A Phenotype flag update, run on the registration's executor.
                ((Runnable) this.second).run();
                return;
            }
            // first must be a MultiRoleWrapper whose secondary is a Media3
            // VideoRendererEventListener. The new size is forwarded unchanged.
            case 13: {
                ((VideoRendererEventListener) ((MultiRoleWrapper) this.first).secondary).onVideoSizeChanged((VideoSize) this.second);
                return;
            }
            case 14: {
                DecoderCounters counters = (DecoderCounters) this.second;
                // ensureUpdated runs before the counters are handed over, so the listener reads
                // their current values.
                counters.ensureUpdated();
                ((VideoRendererEventListener) ((MultiRoleWrapper) this.first).secondary).onVideoDisabled(counters);
                return;
            }
            // Handles every other kind; sendMediaInfo uses 2.
            default: {
                Pair2[] keyValuePair = new Pair2[2];
                // Slots for this branch: first the token, second the uri, third the descriptor,
                // fourth the display name, fifth the listener.
                String str = (String) this.first;
                Uri uri = (Uri) this.second;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.third;
                String name = (String) this.fourth;
                StatusListener listener = (StatusListener) this.fifth;
                ThreadPoolExecutor threadPoolExecutor = PlayerFragment.backgroundExecutor;
                // The file is registered under its token before the listener is answered, so the
                // returned path already resolves when the listener sees it.
                MediaAccessRegistry.registry.put(str, new OpenedFile(uri, descriptor, name));
                String path = "capy-media://".concat(str);
                keyValuePair[0] = new Pair2("path", path);
                keyValuePair[1] = new Pair2("token", str);
                // Unlike kinds 3 and 17, this branch answers on the calling thread.
                listener.onResult(MapFactory.mapOf(keyValuePair));
                return;
            }
        }
    }
}
