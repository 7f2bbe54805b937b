package unnamed;

import java.io.InterruptedIOException;

/**
 * Cancellation shared by a cache job and the one who waits for it: a preparation, or one
 * capycache:// stream. The job checks it between blocking steps, and once cancelled every check
 * throws, so the job ends at its next step.
 */
public final class CacheStatusListener {
    public volatile boolean cancelled;

    public final void cancel() {
        this.cancelled = true;
    }

    public final void checkInterrupted() throws InterruptedIOException {
        if (this.cancelled) {
            throw new InterruptedIOException("Video cache operation cancelled");
        }
    }
}
