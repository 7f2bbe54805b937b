/*
 * Continuation for a suspended setBool call on the owner: resuming stores the result and calls
 * setBool again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SetBoolContinuation2 extends ContextualContinuation {
   public final ContextHolder2 owner;
   public Object result;
   public int label;

   public SetBoolContinuation2(ContextHolder2 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.setBool(null, false, null, this);
   }
}
