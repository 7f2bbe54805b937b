package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.Unit;

public final class ContinuationResumeObserver implements DefaultLifecycleObserver {
   public final CancellableContinuation continuation;

   public ContinuationResumeObserver(CancellableContinuation cancellableContinuation) {
      this.continuation = cancellableContinuation;
   }

   @Override
   public final void c(LifecycleHost owner) {
      this.continuation.resumeWith(Unit.INSTANCE);
   }
}
