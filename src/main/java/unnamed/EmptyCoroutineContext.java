package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      return initial;
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return null;
   }

   @Override
   public final CoroutineContext minusKey(ContextKey key) {
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
