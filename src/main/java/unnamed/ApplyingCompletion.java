/*
 * Completes with the result of an ApplyFunction handler applied to the failure; plain values go
 * straight to complete.
 */
package unnamed;

public final class ApplyingCompletion extends CompletionBase {
   @Override
   public final Object applyHandler(Object function, Throwable failure) {
      return ((ApplyFunction) function).apply(failure);
   }

   @Override
   public final void completeValue(Object value) {
      this.complete(value);
   }

   public ApplyingCompletion(CompletionContext context, Class exceptionType, Object fallback) {
      super(context, exceptionType, fallback);
   }
}
