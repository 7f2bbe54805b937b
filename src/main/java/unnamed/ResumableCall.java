/*
 * Continuation for a suspended loadIsoSafely call. On resume it stores the outcome, sets the sign
 * bit of stateBits and calls loadIsoSafely again with itself, so the call picks up where it
 * stopped.
 */
package unnamed;

public final class ResumableCall extends ContextualContinuation {
   public Object result;
   public Exception failure;
   public final MpvPlayerCore core;
   public long offset;
   public int stateBits;

   public ResumableCall(MpvPlayerCore core, ContextualContinuation completion) {
      super(completion);
      this.core = core;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.stateBits |= Integer.MIN_VALUE;
      return this.core.loadIsoSafely(0L, null, this);
   }
}
