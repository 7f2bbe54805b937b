/*
 * Constants for a segment-based semaphore: a spin-cycle limit and a segment size read through
 * PlatformUtils.systemProp under named system properties, plus four named Symbol markers.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = PlatformUtils.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol PERMIT = new Symbol("PERMIT", 5);
    public static final Symbol TAKEN = new Symbol("TAKEN", 5);
    public static final Symbol BROKEN = new Symbol("BROKEN", 5);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 5);
    public static final int SEGMENT_SIZE = PlatformUtils.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
