/*
 * Holds the saved state of a suspended DirectiveProcessor.process call and resumes that call when
 * invoked, passing only itself so process must restore its locals from these fields.
 */
package unnamed;

public final class DirectiveContinuation extends ContextualContinuation {
   public Object result;
   public int label;
   public DirectiveTarget instance;
   public Object key;
   public int seekMs;
   public int step;
   public final DirectiveProcessor processor;

   public DirectiveContinuation(DirectiveProcessor processor, ContextualContinuation completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its low bits, which lets process tell a
      // resumption apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.processor.process(null, null, this);
   }
}
