package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class GlobalLifecycle extends StreamBuilder {
   public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
   public static final LifecycleOwnerImpl OBSERVER = new LifecycleOwnerImpl();

   @Override
   public final LifecycleState createRoot() {
      // This lifecycle always reports RESUMED.
      return LifecycleState.RESUMED;
   }

   @Override
   public final void removeListener(LifecycleListener listener) {
   }

   @Override
   public final void addListener(LifecycleListener listener) {
      // Listeners aren't kept. A DefaultLifecycleObserver gets its onCreate, onStart and onResume callbacks at once,
      // in that order, with OBSERVER as the owner; any other listener is rejected.
      if (listener instanceof DefaultLifecycleObserver) {
         DefaultLifecycleObserver observer = (DefaultLifecycleObserver)listener;
         LifecycleOwnerImpl owner = OBSERVER;
         observer.onCreate(owner);
         observer.onStart(owner);
         observer.onResume(owner);
      } else {
         StringBuilder message = new StringBuilder();
         message.append(listener);
         message.append(" must implement androidx.lifecycle.DefaultLifecycleObserver.");
         throw new IllegalArgumentException(message.toString().toString());
      }
   }

   @Override
   public final String toString() {
      return "coil.request.GlobalLifecycle";
   }
}
