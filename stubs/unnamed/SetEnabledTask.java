// Stand-in for a Firebase task that turns data collection on or off (a service that can't run here).
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SetEnabledTask implements Runnable {
    public final ExecutorService dispatcher;
    public final boolean enabled;

    public SetEnabledTask(ExecutorService dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
    }
}
