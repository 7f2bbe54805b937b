/*
 * Holds either an absolute System.nanoTime deadline or an infinite flag; remainingNanos gives
 * Long.MAX_VALUE when infinite, else the time left, clamped to 0 once passed.
 */
package unnamed;

public final class Deadline {

    /**
     * A deadline near Long.MIN_VALUE is already in the past, so remainingNanos returns 0.
     */
    public static final Deadline EXPIRED = new Deadline(
        Long.MIN_VALUE + 1,
        false
    );

    public long deadlineNanos;
    public boolean infinite;

    public Deadline(final long deadlineNanos, final boolean infinite) {
        this.deadlineNanos = deadlineNanos;
        this.infinite = infinite;
    }

    public Deadline() {

    }

    public long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        final long now = System.nanoTime();
        return this.deadlineNanos <= now ? 0L : this.deadlineNanos - now;
    }
}
