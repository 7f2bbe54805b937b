// Replaces androidx.activity's ContextAwareHelper, inlined under another name: tells listeners once the activity's context is available.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerHolder {
    public interface Listener {
        void onContextAvailable(ComponentActivity context);
    }

    public Object context;
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public void dispatchOnContextAvailable(ComponentActivity activity) {
        context = activity;
        for (Listener listener : listeners) {
            listener.onContextAvailable(activity);
        }
    }
}
