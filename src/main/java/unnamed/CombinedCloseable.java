/*
 * Forwards error and completion signals to two observers in order, so the second is notified even
 * when the first throws. It also merges the two observers' execution modes into one.
 */
package unnamed;

public final class CombinedCloseable implements Observer {
   public final Observer first;
   public final Observer second;

   public CombinedCloseable(Observer first, Observer second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onError(Throwable error) {
      Observer next = this.second;

      // A throw from the first observer is attached to the original error as suppressed and then
      // dropped, so the second observer still sees the same error and the call returns normally.
      try {
         this.first.onError(error);
      } catch (Throwable secondary) {
         // Skips addSuppressed when the first observer rethrew the same error, since a throwable
         // cannot suppress itself.
         if (error != secondary) {
            try {
               error.addSuppressed(secondary);
            } catch (Throwable suppressFailure) {
               // Even if attaching fails, the second observer is notified before that failure
               // propagates.
               next.onError(error);
               throw suppressFailure;
            }
         }

         next.onError(error);
         return;
      }

      next.onError(error);
   }

   @Override
   public final ExecutionMode executionMode() {
      ExecutionMode firstMode = ExecutionModes.of(this.first);
      ExecutionMode secondMode = ExecutionModes.of(this.second);
      Object result;
      // An unknown mode on either side, or two different concrete modes, gives BLOCKING; EITHER
      // defers to the other side, so EITHER with X gives X.
      if (firstMode != null && secondMode != null) {
         if (firstMode == secondMode) {
            result = firstMode;
         } else {
            ExecutionMode either = ExecutionMode.EITHER;
            if (firstMode == either) {
               result = secondMode;
            } else if (secondMode == either) {
               result = firstMode;
            } else {
               result = ExecutionMode.BLOCKING;
            }
         }
      } else {
         result = ExecutionMode.BLOCKING;
      }

      return (ExecutionMode)result;
   }

   @Override
   public final void onComplete() {
      try {
         this.first.onComplete();
      } finally {
         this.second.onComplete();
      }

   }
}
