package unnamed;

import io.github.dradavo.ass.media.AssHandler;
import kotlin.jvm.functions.Function0;

/**
 * One libass session: the handler, and the share of the memory budget it draws from. Released
 * once; destroy runs when no user is left.
 */
public final class AssRenderer {
    public final AssHandler handler;
    public final BandwidthLimiter limiter;
    public boolean released;
    public int useCount;

    public AssRenderer(AssHandler handler) {
        this(handler, null);
    }

    public AssRenderer(AssHandler handler, BandwidthLimiter limiter) {
        this.handler = handler;
        this.limiter = limiter;
    }

    /** Runs a task against this session's handler, one at a time, and returns its result. */
    public final synchronized Object execute(Function0<?> task) {
        return task.invoke();
    }

    public final void destroy() {
        // Closes its share of the budget, so no more fonts are reserved, and gives the bytes it
        // still holds back.
        if (limiter != null) {
            limiter.paused = true;
            limiter.consume(limiter.remainingBytes);
        }
    }
}
