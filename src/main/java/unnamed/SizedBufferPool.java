package unnamed;

/**
 * Adds nothing to Pools.SimplePool beyond passing maxQueueSize through.
 */
public final class SizedBufferPool extends androidx.core.util.Pools.SimplePool {

    public SizedBufferPool(int maxQueueSize) {
        super(maxQueueSize);
    }
}
