/*
 * Shared job that can never be cancelled or completed: it always reports active and not cancelled,
 * ignores cancellation, and returns a no-op handle for children and completion handlers, so it
 * never calls those handlers. Waiting on it or asking for its cancellation cause throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends KeyedElement implements Job {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob(DisplayHelper.variant14);

   public NonCancellableJob(ContextKey key) {
      super(key);
   }

   @Override
   public final ChildHandle attachChild(ChildJob child) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final Object join(SuspendContinuation continuation) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final void onCancelled(CancellationException cause) {
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final CancellationException getCancellationException() {
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public final DisposableHandle invokeOnCompletion(ActionFunction2 handler) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final DisposableHandle invokeOnCompletionHandler(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final boolean start() {
      // start reports false because there is never a pending state to leave.
      return false;
   }

   @Override
   public final String toString() {
      return "NonCancellable";
   }
}
