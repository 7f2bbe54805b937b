package unnamed;

/**
 * Adds nothing to BasePool beyond passing maxQueueSize through.
 */
public final class SizedBufferPool extends BasePool {

    public SizedBufferPool(int maxQueueSize) {
        super(maxQueueSize);
    }
}
