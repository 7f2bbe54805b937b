/*
 * A Runnable that clears a shared pending flag and then asks the host's storage to apply the
 * enabled and notify values captured when it was built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetAndApplyTask implements Runnable {
    public final PendingVisibilityController host;
    public final AtomicBoolean pendingFlag;
    public final boolean enabled;
    public final boolean notifyListeners;

    public ResetAndApplyTask(PendingVisibilityController host, AtomicBoolean pendingFlag, boolean enabled, boolean notifyListeners) {
        this.host = host;
        this.pendingFlag = pendingFlag;
        this.enabled = enabled;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public final void run() {
        // The flag is cleared before apply runs, so it already reads false during the apply call.
        pendingFlag.set(false);
        this.host.storage.apply(enabled, notifyListeners);
    }
}
