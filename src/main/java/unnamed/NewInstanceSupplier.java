/*
 * Supplier that builds a new ServiceRegistry on every get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class NewInstanceSupplier implements Supplier {
   @Override
   public final Object get() {
      return new ServiceRegistry();
   }
}
