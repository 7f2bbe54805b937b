/*
 * Sizes a memory budget in bytes from the heap limit reported by the JVM.
 */
package unnamed;

public final class MemoryBudget {
    public long currentSize;
    public final long maxSize;
    public final long initialSize;

    public MemoryBudget() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // A quarter of the max heap, clamped to between 16 MiB and 256 MiB; a 512 MiB heap gives
        // 128 MiB, and a 32 MiB heap gives 8 MiB, which is raised to 16 MiB.
        this.maxSize = ModifierUtil.clampLong(maxMemory / 4, 16777216L, 268435456L);
        // Starts at 64 MiB, or at `maxSize` if that is smaller. `currentSize` is not set here and
        // starts at 0.
        this.initialSize = Math.min(67108864L, this.maxSize);
    }
}
