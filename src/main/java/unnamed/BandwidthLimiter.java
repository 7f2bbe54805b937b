/*
 * Tracks a byte allowance and, when bytes are consumed, takes the same clamped amount off a shared
 * memory budget, locking the limiter first and then the budget.
 */
package unnamed;

public final class BandwidthLimiter {
    public boolean paused;
    public final MemoryBudget pool;
    public long remainingBytes;

    public BandwidthLimiter(MemoryBudget memoryBudget) {
        this.pool = memoryBudget;
    }

    public final synchronized void consume(long amount) {
        // Clamps the request to [0, remainingBytes], so a negative request takes nothing; e.g.
        // with 100 remaining, a request for 150 takes 100.
        long taken = kotlin.ranges.RangesKt.coerceIn(amount, 0L, this.remainingBytes);
        this.remainingBytes -= taken;
        MemoryBudget memoryBudget = this.pool;
        synchronized (memoryBudget) {
            long remaining = memoryBudget.currentSize - taken;
            // Floors the budget at 0 so a deduction larger than currentSize cannot drive it
            // negative.
            memoryBudget.currentSize = remaining >= 0 ? remaining : 0L;
        }
    }
}
