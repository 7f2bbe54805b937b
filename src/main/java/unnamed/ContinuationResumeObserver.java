/*
 * Lifecycle observer that resumes a suspended coroutine with Unit once its owner reaches the
 * started state.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumeObserver implements DefaultLifecycleObserver {
   public final CancellableContinuation continuation;

   public ContinuationResumeObserver(CancellableContinuation cancellableContinuation) {
      this.continuation = cancellableContinuation;
   }

   /**
    * Nothing here unregisters the observer, so every later onStart calls resumeWith on the same
    * continuation again.
    */
   @Override
   public final void onStart(LifecycleOwner owner) {
      this.continuation.resumeWith(Unit.INSTANCE);
   }
}
