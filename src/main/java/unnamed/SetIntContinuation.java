/*
 * Continuation for a suspended registrar.setInt call. Resuming stores the result, sets the top bit
 * of label, and calls setInt again with this continuation, so setInt can read the stored result
 * and label.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetIntContinuation extends ContextualContinuation {
   public Object result;
   public int label;
   public final SharedPreferencesAsyncApiRegistrar registrar;

   public SetIntContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation $completion) {
      super($completion);
      this.registrar = registrar;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.registrar.setInt(null, 0L, null, this);
   }
}
