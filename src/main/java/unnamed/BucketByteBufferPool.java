/*
 * Pools ByteBuffers in buckets keyed by capacity rounded up to a multiple of factor, with separate
 * concurrent maps for direct and heap buffers. acquire works out the bucket index and takes a
 * buffer from that bucket, or allocates a new buffer at the rounded capacity when the bucket is
 * missing or empty. release accepts only buffers whose capacity is an exact multiple of factor,
 * creating the bucket on first use. After each accepted buffer it calls releaseExcess for that
 * buffer's kind.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public final class BucketByteBufferPool extends BaseBufferPool {
    public static final Logger2 LOG = Loggers.getLogger(BucketByteBufferPool.class.getName());
    public final ConcurrentHashMap directBuffers;
    public final ConcurrentHashMap heapBuffers;


    public BucketByteBufferPool(int factor) {
        super(2048, factor);
        this.directBuffers = new ConcurrentHashMap();
        this.heapBuffers = new ConcurrentHashMap();
    }

    @Override
    public final ByteBuffer acquire(int size, boolean direct) {
        // Size is rounded up to the next multiple of factor. For example, with factor 1024 and
        // size 1500, 1500/1024 is about 1.46, which gives index 2 and capacity 2048. Size 0 gives
        // index 0 and capacity 0.
        int bucketIndex = (int) Math.ceil(size / (double)this.factor);
        int capacity = this.factor * bucketIndex;
        ConcurrentHashMap bucketMap = direct ? this.directBuffers : this.heapBuffers;
        BufferBucket bucket = (BufferBucket)bucketMap.get(bucketIndex);
        if (bucket == null) {
            // acquire never creates buckets; only release does, so until a buffer of this size
            // class comes back, every request allocates.
            return BaseBufferPool.allocate(capacity, direct);
        }
        ByteBuffer buffer = bucket.acquire();
        if (buffer == null) {
            // The bucket exists but holds no buffer, so a fresh one is allocated at the rounded
            // capacity rather than returning null.
            return BaseBufferPool.allocate(capacity, direct);
        }
        return buffer;
    }

    @Override
    public final void release(ByteBuffer buffer) {
        if (buffer != null) {
            int capacity = buffer.capacity();
            int bucketIndex = (int) Math.ceil(capacity / (double)this.factor);
            // The capacity is not a multiple of factor, so acquire's rounding could not have
            // produced it. For example, with factor 1024 a capacity of 1500 gives index 2, and
            // 2048 != 1500, so the buffer is dropped.
            if (capacity != this.factor * bucketIndex) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("ByteBuffer {} does not belong to this pool, discarding it", BufferUtils.describe(buffer));
                    return;
                }
                return;
            }
            boolean direct = buffer.isDirect();
            ConcurrentHashMap bucketMap = direct ? this.directBuffers : this.heapBuffers;
            ((BufferBucket)bucketMap.computeIfAbsent(bucketIndex, new OffsetFunction(this, direct))).release(buffer);
            // releaseExcess runs after each accepted release, passing whether the released buffer
            // was direct.
            releaseExcess(direct, new ForwardingConsumer(4, this));
        }
    }

    @Override
    public final String toString() {
        Object[] args = new Object[] {
                BucketByteBufferPool.class.getSimpleName(),
                Integer.valueOf(hashCode()),
                Integer.valueOf(this.maxQueueLength),
                Integer.valueOf(this.factor)
        };
        return String.format("%s@%x{maxQueueLength=%s, factor=%s}", args);
    }
}
