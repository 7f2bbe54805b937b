// Replaces a one-shot flag of kotlinx.coroutines, inlined under another name: shared by the channel-send function objects, so that only the first of them sends.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResumeGuard {
    public static final AtomicBoolean resumed = new AtomicBoolean();
}
