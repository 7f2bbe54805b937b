/*
 * Future transform whose behaviour is chosen by kind; the payload and input are cast to whatever
 * types that branch needs.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmk;

public final class MappingFunction implements FutureTransform {
   public final int kind;
   public final Object payload;

   public MappingFunction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final FutureResult apply(Object input) {
      switch (this.kind) {
      case 0: {
         MeasurementClient client = (MeasurementClient) this.payload;
         int code = ((zzmk) input).s;
         // Restarts the client only when the input's code is one of the nine listed values and the
         // client's session is inactive; either way the result is an immediate null.
         if ((code == 29501 || code == 29537 || code == 29538 || code == 29539 || code == 29540 || code == 29541 || code == 29542 || code == 29543 || code == 29544) && !client.session.isActive()) {
            client.restart();
         }

         return ImmediateFutures.NULL_RESULT;
      }
      case 1: {
         SnapshotRequest request = (SnapshotRequest) this.payload;
         ClientEvent event = (ClientEvent) input;
         // Runs a BackgroundTask on the snapshot service's executor and returns the wrapping
         // ListenableTask itself as the resulting future.
         BackgroundTask task = new BackgroundTask(7, request, event, false);
         TaskExecutor executor = ((SnapshotService) request.service).executor();
         ListenableTask future = new ListenableTask(task);
         executor.execute(future);
         return future;
      }
      default: {
         // The Void input is ignored; the state's current pending result is wrapped and returned.
         ClientState state = (ClientState) this.payload;
         Void ignored = (Void) input;
         return ContentUtil.wrap((FutureResult) state.pendingResult.get());
      }
      }
   }
}
