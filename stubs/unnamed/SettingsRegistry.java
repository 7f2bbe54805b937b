// Stand-in for a Firebase service registry (a service that can't run here), inlined under another name.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SettingsRegistry {
    public static SettingsRegistry instance;
    public final Holder holder;

    public SettingsRegistry(Holder holder) {
        this.holder = holder;
    }

    public static final class Holder {
        public final ExecutorService dispatcher;

        public Holder(ExecutorService dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
