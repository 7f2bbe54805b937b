// Replaces a Compose node that collects registered callbacks, inlined under another name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionRegistry {
    public static final class Dispatcher {
        public final List<ActionFunction2> callbacks = new ArrayList<>();

        public void register(ActionFunction2 callback) {
            callbacks.add(callback);
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
}
