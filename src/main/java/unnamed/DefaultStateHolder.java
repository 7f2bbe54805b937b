/*
 * Holds one process-wide atomic reference, set to the display helper's default factory when the
 * class loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultStateHolder {
   public static final AtomicReference state;

   static {
      state = new AtomicReference<>(DisplayHelper.defaultFactory);
   }
}
