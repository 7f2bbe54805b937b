// Stand-in for the share_plus plugin's ShareSuccessManager: the one share call waiting for the share sheet's answer, and whether it has been answered.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareSuccessManager {
    public final AtomicBoolean isCalledBack = new AtomicBoolean(true);
    public StatusListener pendingResult;
}
