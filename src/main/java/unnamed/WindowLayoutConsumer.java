package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;
import kotlin.Unit;

/**
 * Casts each WindowLayoutInfo and passes it to the MulticastConsumer held in N. It always returns
 * Unit.INSTANCE.
 */
public final class WindowLayoutConsumer extends n72 implements o62 {

   public WindowLayoutConsumer(int arity, int callableReference, Class<?> thisRef, Object boundReceiver, String name, String desiredCapacity) {
      super(arity, callableReference, thisRef, boundReceiver, name, desiredCapacity);
   }

   @Override
   public final Object a(Object windowLayoutInfo) {
      WindowLayoutInfo info = (WindowLayoutInfo) windowLayoutInfo;

      // Forward the layout update to the bound consumer
      MulticastConsumer consumer = (MulticastConsumer) N;

      consumer.accept(info);

      return Unit.INSTANCE;
   }
}
