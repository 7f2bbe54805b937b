/*
 * A single coroutine body class serves seven unrelated one-shot tasks, chosen by the label fixed
 * at construction and by the object it captures. invoke builds a fresh instance through create,
 * which keeps the label and recasts the captured object, and then runs invokeSuspend. Each label
 * does its own work there: maintaining a journal cache, refreshing a target, opening a text
 * classification session, setting a ready flag, launching a migration, handing back a result
 * source, or sampling time, battery and network into a DeviceStatus. No branch has a suspension
 * point, so each finishes in one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.view.textclassifier.TextClassificationManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import okio.Okio;

public final class BatteryNetworkStatusLambda extends SuspendLambda implements SuspendFunction2 {
   /**
    * Selects the task: labels 0 to 5 have their own branch, and any other value takes the
    * device-status branch.
    */
   public final int getLabel;
   /**
    * The object the task works on, whose type depends on the label; a mismatched type fails with
    * ClassCastException when create or invokeSuspend casts it.
    */
   public final Object valueActUi;

   public BatteryNetworkStatusLambda(Object channelList, Continuation continuation, int label) {
      super(2, continuation);
      getLabel = label;
      this.valueActUi = channelList;
   }

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      int label = getLabel;
      Unit unit = Unit.INSTANCE;
      // Labels 1, 3 and 4 discard the body's result and return Unit; the others return whatever
      // invokeSuspend produced, such as the created session or the DeviceStatus.
      switch (label) {
         case 0:
            return ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
         case 1:
            ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            return ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
         case 3:
            ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 4:
            ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 5:
            // Label 5 casts the receiver to ResultSource rather than CoroutineScope, though create
            // ignores the receiver in every case.
            return ((BatteryNetworkStatusLambda) create((ResultSource) receiver, (Continuation) continuation)).invokeSuspend(unit);
         default:
            return ((BatteryNetworkStatusLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int label = getLabel;
      Object captured = valueActUi;
      // Each copy keeps its label, except that the default branch always uses 6, so an unknown
      // label becomes the device-status task.
      switch (label) {
         case 0:
            return new BatteryNetworkStatusLambda((JournalCache) captured, continuation, 0);
         case 1:
            return new BatteryNetworkStatusLambda((RefreshTarget) captured, continuation, 1);
         case 2:
            return new BatteryNetworkStatusLambda((TextClassifierHolder) captured, continuation, 2);
         case 3:
            return new BatteryNetworkStatusLambda((ReadyFlagHolder) captured, continuation, 3);
         case 4:
            return new BatteryNetworkStatusLambda((MigrationStep) captured, continuation, 4);
         case 5:
            return new BatteryNetworkStatusLambda((ResultSource) captured, continuation, 5);
         default:
            return new BatteryNetworkStatusLambda((Context) captured, continuation, 6);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int label = getLabel;
      ConnectivityManager connectivityManager = null;
      switch (label) {
         case 0: {
            // Rethrows if the incoming result holds a failure; every branch does this before any
            // work.
            ResultKt.throwOnFailure(result);
            JournalCache cache = (JournalCache) this.valueActUi;
            // The cache lock guards its flags and journal writer for the whole maintenance pass,
            // and nothing is done before the cache is initialized or after it is closed.
            synchronized (cache) {
               if (!cache.initialized || cache.closed) {
                  return Unit.INSTANCE;
               }
               try {
                  // trimToSize and rebuildJournal may throw IOException without declaring it
                  if (false) {
                     throw (IOException) null;
                  }
                  cache.trimToSize();
               } catch (IOException e) {
                  // A trim failure is recorded instead of thrown, and the journal step below still
                  // runs.
                  cache.trimFailed = true;
               }
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  // Rebuilds only once at least 2000 redundant operations have built up: 1999
                  // skips the rebuild and 2000 triggers it.
                  if (cache.redundantOpCount >= 2000) {
                     cache.rebuildJournal();
                  }
               } catch (IOException e) {
                  cache.rebuildFailed = true;
                  // After a failed rebuild the writer is swapped for a buffered blackhole sink, so
                  // later journal writes are silently discarded instead of failing.
                  cache.journalWriter = Okio.buffer(Okio.blackhole());
               }
            }
            return Unit.INSTANCE;
         }
         case 1:
            ResultKt.throwOnFailure(result);
            ((RefreshTarget) this.valueActUi).refresh();
            return Unit.INSTANCE;
         case 2:
            ResultKt.throwOnFailure(result);
            // Looks up the TextClassificationManager, opens a session with the holder's config,
            // stores the session in the holder and returns it as the result.
            return ((TextClassifierHolder) this.valueActUi).classifier = ((TextClassificationManager) ((TextClassifierHolder) this.valueActUi).context.getSystemService(TextClassificationManager.class)).createTextClassificationSession(((TextClassifierHolder) this.valueActUi).config);
         case 3:
            ResultKt.throwOnFailure(result);
            ((ReadyFlagHolder) this.valueActUi).ready.setValue(true);
            return Unit.INSTANCE;
         case 4:
            ResultKt.throwOnFailure(result);
            MigrationStep step = (MigrationStep) this.valueActUi;
            // Starts the migration as a new coroutine in the step's own scope and returns at once
            // without waiting for it.
            Launcher.launch(step.scope, null, null, (scope, completion) -> new SharedPrefsMigration(step, 2).invoke((Continuation) completion), 3);
            return Unit.INSTANCE;
         case 5:
            ResultKt.throwOnFailure(result);
            // Returns the captured source unchanged.
            return (ResultSource) this.valueActUi;
         default: {
            ResultKt.throwOnFailure(result);
            Calendar now = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE; both are zero-padded, so 9:05
            // becomes "09:05".
            int hour = now.get(11);
            String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{ModifierUtil.clamp(hour, 0, 23), ModifierUtil.clamp(now.get(12), 0, 59)}, 2));
            Context context = (Context) this.valueActUi;

            // -1 means unknown; the value stays -1 if the service is missing, if it throws, or if
            // it reports a level outside 0 to 100.
            int batteryLevel = -1;
            try {
               Object batteryService = context.getSystemService("batterymanager");
               BatteryManager batteryManager;
               if (batteryService instanceof BatteryManager) {
                  batteryManager = (BatteryManager) batteryService;
               } else {
                  batteryManager = null;
               }
               if (batteryManager != null) {
                  // Property 4 is the capacity percentage; any value outside 0 to 100, a negative
                  // one for example, becomes -1.
                  int capacity = batteryManager.getIntProperty(4);
                  if (capacity >= 0 && capacity < 101) {
                     batteryLevel = ModifierUtil.clamp(capacity, 0, 100);
                  } else {
                     batteryLevel = -1;
                  }
               } else {
                  batteryLevel = -1;
               }
            } catch (CancellationException e) {
               // Cancellation is rethrown so the coroutine still stops, while any other failure is
               // swallowed and leaves the default; the charging and network blocks below follow
               // the same pattern.
               throw e;
            } catch (Exception e) {
               // battery level stays unknown
            }

            boolean charging = false;
            try {
               // Registering a null receiver for the sticky battery-changed broadcast returns the
               // latest battery intent without subscribing to anything.
               Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
               if (batteryStatus != null) {
                  int status = batteryStatus.getIntExtra("status", -1);
                  // Status 2 is charging and 5 is full; both count as charging.
                  if (status == 2 || status == 5) {
                     charging = true;
                  } else {
                     charging = false;
                  }
               } else {
                  charging = false;
               }
            } catch (CancellationException e) {
               throw e;
            } catch (Exception e) {
               // charging state stays unknown
            }

            // Stays NONE when there is no manager, no active network, no capabilities, or none of
            // the checked transports.
            NetworkType networkType = NetworkType.NONE;
            try {
               Object connectivityService = context.getSystemService("connectivity");
               if (connectivityService instanceof ConnectivityManager) {
                  connectivityManager = (ConnectivityManager) connectivityService;
               }
               if (connectivityManager != null) {
                  Network activeNetwork = connectivityManager.getActiveNetwork();
                  if (activeNetwork != null) {
                     NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                     if (capabilities != null) {
                        // Transport 1 (Wi-Fi) or 3 (Ethernet) reports WIFI and takes priority;
                        // transport 0 (cellular) gives CELLULAR only when neither of those is
                        // present.
                        if (!capabilities.hasTransport(1) && !capabilities.hasTransport(3)) {
                           if (capabilities.hasTransport(0)) {
                              networkType = NetworkType.CELLULAR;
                           }
                        } else {
                           networkType = NetworkType.WIFI;
                        }
                     }
                  }
               }
            } catch (CancellationException e) {
               throw e;
            } catch (Exception e) {
               // network type stays NONE
            }

            // Each part falls back on its own, so ("14:30", -1, false, NONE) is still returned
            // when every system service fails.
            return new DeviceStatus(time, batteryLevel, charging, networkType);
         }
      }
   }
}
