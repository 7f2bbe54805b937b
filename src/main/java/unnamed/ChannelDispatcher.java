/*
 * Forwards callbacks from many interfaces to one stored target. Where a method serves more than
 * one role, caseId decides how target is cast and used. Method-channel calls handle media uri
 * resolution and opening (case 10), native player launch and settings (case 13), and system proxy
 * lookups (otherwise), answering through the StatusListener. Task results either go to
 * ResultHelper with a SwitchGuard or resume a coroutine Continuation, and execute runs event-store
 * work as a critical section. caseId and target are final, so an instance keeps one role for its
 * whole life.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import androidx.core.util.Consumer;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.renvorio.capyplayer.MainActivity;
import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method casts target to the type its role needs, so pairing an instance with the
 * wrong method fails with ClassCastException when that method is called.
 */
public final class ChannelDispatcher implements Consumer, SourceHolder, TimedPoster, MethodCallHandler, SynchronizationGuard.CriticalSection, KeyEventListener, ProgressListener, Namable {
   /**
    * Chooses the branch in the multi-role methods; ids not matched by a case take the default
    * branch, e.g. caseId 5 in dispatchTimed uses the TimerHolder path.
    */
   public final int caseId;
   public final Object target;

   public ChannelDispatcher(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   /**
    * Case 4 reads the timeout from a DelayHolder and case 17 from a TimerHolder, both through
    * scheduleDelayed; any other id reads a TimerHolder timeout but uses scheduleDelayedOther.
    */
   public final void dispatchTimed(long time, DispatchCallback callback) {
      int caseId = this.caseId;
      Object target = this.target;
      switch (caseId) {
         default:
            StateFlowSymbols.scheduleDelayedOther(time, callback, ((TimerHolder) target).timeoutMs);
            break;
         case 4:
            StateFlowSymbols.scheduleDelayed(time, callback, ((DelayHolder) target).timeoutMs);
            break;
         case 17:
            StateFlowSymbols.scheduleDelayed(time, callback, ((TimerHolder) target).timeoutMs);
      }
   }

   @Override
   public final void accept(Object event) {
      ((EventHandler) this.target).handle((Event) event);
   }

   /**
    * Holds SnapshotRegistry.LOCK while it builds a new observers list without the first entry
    * equal to target, then swaps that list in; the old list object is not edited here.
    */
   public final void removeFirstMatch() {
      SuspendFunction2 match = (SuspendFunction2) this.target;
      Object lock = SnapshotRegistry.LOCK;
      synchronized (lock) {
         Iterable items = SnapshotRegistry.observers;
         ArrayList remaining = new ArrayList(Collections2.capacityFor(items, 10));
         boolean removed = false;

         // only the first entry equal to the target is dropped
         for (Object item : items) {
            boolean keep;
            // Later equal entries survive, e.g. [a, b, a] with target a becomes [b, a]; if nothing
            // matches, the new list has the same entries.
            if (!removed && Objects2.equalsValue(item, match)) {
               removed = true;
               keep = false;
            } else {
               keep = true;
            }

            if (keep) {
               remaining.add(item);
            }
         }

         SnapshotRegistry.observers = remaining;
      }
   }

   /**
    * Finds every match of matcher in input, starting at the index held in target, which must be an
    * Integer.
    */
   public final Iterator matchIterator(Regex matcher, CharSequence input) {
      return matcher.findAll(input, (Integer) this.target).iterator();
   }

   @Override
   public final void setScaleFactor(float scale) throws ExoPlaybackException {
      // The renderer updates its frame-rate scaler and codec operating rate itself.
      ((MediaCodecVideoRenderer) this.target).setPlaybackSpeed(scale, scale);
   }

   /**
    * Releases one waiter on the CountDownLatch target; the task is not inspected.
    */
   @Override
   public final Object onTaskComplete(PendingTask task) {
      ((CountDownLatch) this.target).countDown();
      return null;
   }

   /**
    * Cases 0 to 2 hand the task to ResultHelper with target as a SwitchGuard; any other id treats
    * target as a Continuation and resumes it with the value on success or a Result.Failure
    * otherwise.
    */
   @Override
   public final void onTaskResult(PendingTask task) {
      int caseId = this.caseId;
      Object target = this.target;
      switch (caseId) {
         case 0:
            SwitchGuard firstReply = (SwitchGuard) target;
            // Throws NullPointerException on a null task before anything is delivered.
            task.getClass();
            ResultHelper.deliverResult(task, firstReply);
            break;
         case 1:
            SwitchGuard secondReply = (SwitchGuard) target;
            task.getClass();
            ResultHelper.deliverResult(task, secondReply);
            break;
         case 2:
            SwitchGuard thirdReply = (SwitchGuard) target;
            task.getClass();
            ResultHelper.deliverResult(task, thirdReply);
            break;
         default:
            Continuation callback = (Continuation) target;
            task.getClass();
            if (task.isSuccess()) {
               Object value = task.getValue();
               callback.resumeWith(value);
            } else {
               Exception exception = task.getException();
               Exception cause = exception;
               // A failed task that carries no exception still resumes the coroutine with a
               // failure, using a generic cause.
               if (exception == null) {
                  cause = new Exception("Unknown error");
               }

               Object error = new Result.Failure(cause);
               callback.resumeWith(error);
            }
      }
   }

   /**
    * Reports the boolean "handled" field of a JSONObject reply; a null message, or a field that is
    * missing or not boolean, reports false after logging the parse error.
    */
   @Override
   public final void onKeyHandled(Object message) {
      // target here is another ChannelDispatcher, and that one's target is the KeyHandler.
      ChannelDispatcher keyDispatcher = (ChannelDispatcher) this.target;
      boolean handled = false;
      if (message != null) {
         try {
            handled = ((JSONObject) message).getBoolean("handled");
         } catch (JSONException e) {
            StringBuilder text = new StringBuilder("Unable to unpack JSON message: ");
            text.append(e);
            Log.e("KeyEventChannel", text.toString());
         }
      }

      ((KeyHandler) keyDispatcher.target).handled(handled);
   }

   @Override
   public final void onMethodCall(MethodCall call, StatusListener result) {
      int caseId = this.caseId;
      Object target = this.target;
      switch (caseId) {
         // Case 10 serves media uri methods for a PlayerFragment, running content-uri work on the
         // shared backgroundExecutor.
         case 10: {
            PlayerFragment fragment = (PlayerFragment) target;
            ThreadPoolExecutor executor = PlayerFragment.backgroundExecutor;
            String method = call.method;
            if (method == null) {
               result.onComplete();
               return;
            }

            // describeMediaUri and openMediaUri break out to the shared opening code below; every
            // other name returns inside this switch.
            switch (method) {
               case "describeMediaUri":
               case "openMediaUri":
                  break;
               // Content uris are answered by a background import task, file uris by a map with
               // path and displayName, and any other scheme by a null result.
               case "resolveUri": {
                  String uriString = (String) call.argument("uri");
                  if (uriString == null || StringSearchUtil.isBlank(uriString)) {
                     result.onError("INVALID_ARGUMENT", "uri is null or blank", null);
                     return;
                  }

                  try {
                     Uri uri = Uri.parse(uriString);
                     String scheme = uri.getScheme();
                     if ("content".equals(scheme)) {
                        Context appContext = fragment.getHostContext().getApplicationContext();
                        try {
                           // ThreadPoolExecutor rejects work when it is saturated or shut down;
                           // the caller then gets IMPORT_BUSY instead of no reply.
                           executor.execute(new DispatchRunnable(fragment, appContext, uri, result));
                        } catch (RejectedExecutionException e) {
                           result.onError("IMPORT_BUSY", "Another incoming file is already waiting to be imported", null);
                        }
                        return;
                     }

                     if ("file".equals(scheme)) {
                        String path = uri.getPath();
                        if (path != null && !StringSearchUtil.isBlank(path)) {
                           Pair2 pathEntry = new Pair2("path", path);
                           String lastPathSegment = uri.getLastPathSegment();
                           String displayName = lastPathSegment == null ? "" : lastPathSegment;
                           Map resolved = MapFactory.mapOf(pathEntry, new Pair2("displayName", displayName));
                           result.onResult(resolved);
                           return;
                        }

                        result.onError("RESOLVE_FAILED", "File uri does not contain a valid path", null);
                        return;
                     }

                     result.onResult(null);
                  } catch (Exception e) {
                     Log.e("MainFragment", "Failed to resolve incoming uri", e);
                     result.onError("RESOLVE_ERROR", e.getMessage(), null);
                  }
                  return;
               }
               // Removes the token's entry from MediaAccessRegistry and closes its descriptor; a
               // null token or a token with no entry still answers with null.
               case "closeMediaUri": {
                  String token = (String) call.argument("token");
                  try {
                     if (token != null) {
                        OpenedFile entry = (OpenedFile) MediaAccessRegistry.registry.remove(token);
                        if (entry != null) {
                           entry.descriptor.close();
                        }
                     }
                  } catch (Throwable e) {
                     // a failed close is ignored
                     new Result.Failure(e);
                  }

                  result.onResult(null);
                  return;
               }
               default:
                  result.onComplete();
                  return;
            }

            // describeMediaUri and openMediaUri both open the content uri in the background
            String uriString = (String) call.argument("uri");
            // A missing uri argument leaves uri null, so the call ends with INVALID_URI.
            Uri uri;
            if (uriString != null) {
               uri = Uri.parse(uriString);
            } else {
               uri = null;
            }

            // Only content uris are opened; OpenMediaTask receives the whole call along with the
            // application context and result.
            if (uri != null && Objects2.equalsValue(uri.getScheme(), "content")) {
               Context appContext = fragment.getHostContext().getApplicationContext();
               try {
                  executor.execute(new OpenMediaTask(call, fragment, appContext, uri, result));
               } catch (RejectedExecutionException e) {
                  result.onError("IMPORT_BUSY", "Another file is being opened", null);
               }
               return;
            }

            result.onError("INVALID_URI", "Expected a content URI", null);
            return;
         }
         // Case 13 serves the native player: capability queries run on the IO dispatcher,
         // launchPlayer starts an activity for result, and applyPlayerSetting stores config maps
         // in NativePlayerLauncher's shared holders.
         case 13: {
            PlayerFragment host = ((NativePlayerLauncher) target).host;
            MutableStateHolder skipConfig = NativePlayerLauncher.skipConfig;
            MutableStateHolder thumbnailConfig = NativePlayerLauncher.thumbnailConfig;
            Object arguments = call.args;
            String method = call.method;
            if (method != null) {
               switch (method) {
                  case "supportsMpvNextItemPreload": {
                     Context appContext = host.getHostContext().getApplicationContext();
                     // The two capability queries differ only in CapabilityQuery's final argument;
                     // result is passed into the coroutine, which answers it.
                     Launcher.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, new CapabilityQuery(result, appContext, null, 1), 3);
                     return;
                  }
                  case "supportsMpvHdrOutput": {
                     Context appContext = host.getHostContext().getApplicationContext();
                     Launcher.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, new CapabilityQuery(result, appContext, null, 0), 3);
                     return;
                  }
                  case "launchPlayer": {
                     // Both configs are cleared on every launch attempt, including one then
                     // rejected as already active.
                     thumbnailConfig.setValue(null);
                     skipConfig.setValue(null);
                     // Only one session may be active; activeSession is set just before launching
                     // and cleared again if launching throws.
                     if (NativePlayerLauncher.activeSession != null) {
                        result.onError("PLAYER_ALREADY_ACTIVE", "A native player is already active", null);
                        return;
                     }

                     PlayerLaunchPayload request;
                     try {
                        // A non-Map argument reaches fromMap as null; an IllegalArgumentException
                        // from parsing becomes INVALID_PAYLOAD.
                        request = AppUtils.fromMap(arguments instanceof Map ? (Map) arguments : null);
                     } catch (IllegalArgumentException e) {
                        result.onError("INVALID_PAYLOAD", e.getMessage(), null);
                        return;
                     }

                     String kernel = request.kernel;
                     // When the parsed request has no kernel, the raw map's kernel entry is used
                     // if it is a String.
                     if (kernel == null) {
                        Map payload = arguments instanceof Map ? (Map) arguments : null;
                        Object kernelValue = payload != null ? payload.get("kernel") : null;
                        kernel = kernelValue instanceof String ? (String) kernelValue : null;
                     }

                     Class activityClass = KernelActivities.activityFor(kernel);
                     try {
                        // When activityFor gives null, ExoActivity is launched.
                        Intent intent = new Intent(host.getHostContext(), activityClass == null ? ExoActivity.class : activityClass);
                        request.writeTo(intent);
                        long lastSessionId = NativePlayerLauncher.lastSessionId;
                        // session ids start again at 1 after Long.MAX_VALUE
                        long sessionId = 1L;
                        if (lastSessionId != Long.MAX_VALUE) {
                           sessionId = lastSessionId + 1L;
                        }

                        // The id is stored before launching and sent as an intent extra, e.g.
                        // lastSessionId 41 gives 42.
                        NativePlayerLauncher.lastSessionId = sessionId;
                        intent.putExtra("com.renvorio.capyplayer.native_player_session_id", sessionId);
                        // activeSession keeps result, so a successful launch is not answered here;
                        // 9423 is the request code given to launchForResult.
                        NativePlayerLauncher.activeSession = new NativePlayerSession(result, sessionId, null);
                        host.launchForResult(intent, 9423);
                     } catch (Exception e) {
                        Log.e("NativePlayerLauncher", "Failed to launch native player", e);
                        NativePlayerLauncher.activeSession = null;
                        result.onError("LAUNCH_FAILED", e.getMessage(), null);
                     }
                     return;
                  }
                  case "applyPlayerSetting": {
                     // A recognised key replaces its config with the value if that is a Map and
                     // with null otherwise; unknown keys still get a null result.
                     Map setting = arguments instanceof Map ? (Map) arguments : null;
                     if (Objects2.equalsValue(setting != null ? setting.get("key") : null, "progressThumbnailConfig")) {
                        Object value = setting.get("value");
                        thumbnailConfig.setValue(value instanceof Map ? (Map) value : null);
                     }

                     if (Objects2.equalsValue(setting != null ? setting.get("key") : null, "supplementalSkipConfig")) {
                        Object value = setting.get("value");
                        skipConfig.setValue(value instanceof Map ? (Map) value : null);
                     }

                     result.onResult(null);
                     return;
                  }
                  default:
                     break;
               }
            }

            result.onComplete();
            return;
         }
         // Other ids serve system proxy queries on SystemProxyDetector.executor; setProxyString is
         // acknowledged without doing anything.
         default: {
            MainActivity activity = (MainActivity) target;
            Executor executor = SystemProxyDetector.executor;
            String method = call.method;
            if (method != null) {
               switch (method) {
                  case "getSystemProxy":
                     executor.execute(new ActivityTask(activity, result, 9));
                     return;
                  case "getSystemProxyForUrl": {
                     String url = (String) call.argument("url");
                     // The url is passed to the task as read, including null.
                     executor.execute(new DispatchRunnable(url, activity, result, 17));
                     return;
                  }
                  case "setProxyString":
                     result.onResult(null);
                     return;
                  default:
                     break;
               }
            }

            result.onComplete();
         }
      }
   }

   /**
    * Case 22 clears the dropped-event records and stamps the metrics upload time; any other id
    * schedules an upload for each TransportContext the store query returns.
    */
   @Override
   public final Object execute() {
      int caseId = this.caseId;
      Object target = this.target;
      switch (caseId) {
         case 22: {
            EventStore store = (EventStore) ((EventStoreHolder) target).store;
            SQLiteDatabase database = store.getDatabase();
            // Both statements commit together, and if either throws, endTransaction runs without
            // the success mark and the work is rolled back.
            database.beginTransaction();
            try {
               database.compileStatement("DELETE FROM log_event_dropped").execute();
               // The clock time is concatenated into the SQL as a number, e.g. UPDATE
               // global_log_event_state SET last_metrics_upload_ms=12345.
               database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            return null;
         }
         default: {
            UploadCoordinator coordinator = (UploadCoordinator) target;
            // The StoreQuery runs inside the store's transaction, and each context it yields is
            // scheduled with attempt number 1 and force false.
            for (TransportContext context : (Iterable<TransportContext>) ((EventStore) coordinator.eventStore).inTransaction(new StoreQuery(23))) {
               ((WorkScheduler) coordinator.scheduler).schedule(context, 1, false);
            }
            return null;
         }
      }
   }

   /**
    * Unwraps two layers: target's source is itself a SourceHolder, whose getInner gives the
    * DataSource.
    */
   @Override
   public final DataSource getInner() {
      return ((SourceHolder) ((SourceWrapper) this.target).source).getInner();
   }

   /**
    * Builds a Continuation-backed instance: callback becomes target, and helper is not kept.
    */
   public ChannelDispatcher(ResultHelper helper, Continuation callback, int caseId) {
      this.caseId = caseId;
      this.target = callback;
   }
}
