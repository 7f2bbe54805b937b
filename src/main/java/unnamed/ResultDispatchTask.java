/*
 * Runnable that performs one of four deferred deliveries, chosen by kind, with holder and data
 * cast to what that branch needs. It delivers an activity result into a ResultRegistry, reports a
 * failed intent-sender launch, passes a message to a handler target, or sends an event to every
 * live listener in a set.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ResultDispatchTask implements Runnable {
   public final int kind;
   public final Object holder;
   public final int requestCode;
   public final Object data;

   public ResultDispatchTask(int requestCode, int kind, Object holder, Object data) {
      this.kind = kind;
      this.holder = holder;
      this.requestCode = requestCode;
      this.data = data;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0: {
         ResultRegistry registry = (ResultRegistry) this.holder;
         Object value = ((SynchronousResult) this.data).value;
         String key = (String) registry.keysByRequestCode.get(this.requestCode);
         if (key != null) {
            CallbackAndContract entry = (CallbackAndContract) registry.callbacksByKey.get(key);
            // With no callback registered, the value is parked in parsedPendingResults and the
            // pending entry is removed. With a callback, the value is delivered only if the key
            // was still marked as launched, and that mark is consumed.
            if ((entry != null ? entry.callback : null) == null) {
               registry.pendingResults.remove(key);
               registry.parsedPendingResults.put(key, value);
            } else {
               ResultCallback callback = entry.callback;
               if (registry.launchedKeys.remove(key)) {
                  callback.onResult(value);
               }
            }
         }
         return;
      }
      case 1: {
         ResultRegistry registry = (ResultRegistry) this.holder;
         IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.data;
         // The send failure is reported as result code 0 with an intent that carries the exception
         // as an extra.
         registry.dispatchResult(this.requestCode, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
         return;
      }
      case 2:
         ((MessageTarget) ((ListenerHolder) this.holder).target).handleMessage(this.requestCode, this.data);
         return;
      default: {
         CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.holder;
         ListenerEvent event = (ListenerEvent) this.data;

         // The copy-on-write set iterates over a snapshot, so listeners added or removed by an
         // event do not disturb this loop. Released entries are skipped, and a requestCode of -1
         // records no flag.
         for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) set) {
            if (!entry.released) {
               if (this.requestCode != -1) {
                  entry.flags.add(this.requestCode);
               }

               entry.needsIterationFinishedEvent = true;
               event.invoke(entry.listener);
            }
         }
         return;
      }
      }
   }
}
