/*
 * Holds the label, the latest result and saved values for a suspend call of
 * ContinuationOwner.continueWith between resumptions.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ResumableContinuation2 extends ContextualContinuation {
   public int label;
   public Object result;
   public final ContinuationOwner owner;
   public Bitmap bitmap;
   public Dispatcher dispatcher;
   public Mutex mutex;
   public ContinuationOwner outerCall;
   public ListenerHolder listener;

   public ResumableContinuation2(ContinuationOwner owner, ContextualContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set before re-entering continueWith, which gets this object with
      // null and 0 as its other arguments; the lower bits are kept.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.continueWith(null, 0, this);
      return outcome;
   }
}
