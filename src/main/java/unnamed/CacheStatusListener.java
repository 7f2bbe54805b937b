package unnamed;

import java.io.InterruptedIOException;

/**
 * Cancellation shared by a cache job and the one who waits for it: a preparation, or one
 * capycache:// stream. The job checks it between blocking steps, and once cancelled every check
 * throws, so the job ends at its next step.
 */
public final class CacheStatusListener {
    public volatile boolean cancelled;
    // The thread running a blocking step now, interrupted by cancel; null between steps.
    private Thread worker;

    public final synchronized void cancel() {
        this.cancelled = true;
        if (this.worker != null) {
            this.worker.interrupt();
        }
    }

    /** A blocking step starts on this thread; a cancelled job fails here. */
    public final void start() throws InterruptedIOException {
        synchronized (this) {
            this.worker = Thread.currentThread();
        }
        checkInterrupted();
    }

    /** The step ended: cancel no longer interrupts this thread. */
    public final synchronized void finish() {
        this.worker = null;
    }

    public final void checkInterrupted() throws InterruptedIOException {
        if (this.cancelled) {
            throw new InterruptedIOException("Video cache operation cancelled");
        }
    }
}
