/*
 * Passes completion on only after a fixed number of onComplete signals, but passes the first error
 * on at once and stops counting. The shared atomic counter holds how many completions remain, and
 * compare-and-set loops keep it right when signals race across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountDownSubscriber extends SubscriberBase {
   public final AtomicInteger remaining;

   public CountDownSubscriber(ResumableContinuation continuation, int count) {
      super(continuation);
      if (count < 1) {
         Guards.fail();
         // The throw ends this branch for the compiler, so the final counter is assigned on every
         // other path.
         throw null;
      } else {
         this.remaining = new AtomicInteger(count);
      }
   }

   // The first error zeroes the counter, so later signals are ignored.
   @Override
   public final void onError(Throwable error) {
      int previous;
      do {
         previous = this.remaining.get();
         if (previous == 0) {
            return;
         }
      } while (!this.remaining.compareAndSet(previous, 0));

      super.onError(error);
   }

   // Completion is forwarded only once the last expected signal arrives.
   @Override
   public final void onComplete() {
      int  previous;
      do {
         previous = this.remaining.get();
         if (previous == 0) {
            return;
         }
      } while (!this.remaining.compareAndSet(previous, previous - 1));

      // For a count of 3, completions move the counter 3→2→1→0, and only the call that saw 1
      // forwards; later calls see 0 and return.
      if (previous == 1) {
         super.onComplete();
      }
   }

   @Override
   public final String toString() {
      String className = CountDownSubscriber.class.getSimpleName();
      int hash = this.hashCode();
      return String.format("%s@%x", className, hash);
   }
}
