/*
 * Maps an Integer index to a BufferAllocation sized index times the owner's bucketSize. The
 * allocation also takes the owner's bucketCount and a new BoundedCounter on either totalCounter or
 * bucketCounter, chosen by useTotalCounter.
 */
package unnamed;

import java.util.function.Function;

public final class OffsetFunction implements Function{
    public final BucketByteBufferPool owner;
    public final boolean  useTotalCounter;
    public OffsetFunction(BucketByteBufferPool owner, boolean useTotalCounter) {
        this.owner = owner;
        this.useTotalCounter = useTotalCounter;
    }

    @Override
    public final Object apply(Object it) {
        int index = (Integer) it;
        // For example, index 3 with a bucketSize of 4096 gives 12288 bytes.
        int bufferSizeInBytes = index * owner.bucketSize;
         int boundedCount = owner.bucketCount;

        return new BufferAllocation(bufferSizeInBytes, boundedCount,   (useTotalCounter  ? new BoundedCounter(0,this.owner.totalCounter) : new BoundedCounter(0,this.owner.bucketCounter)   ));
    }
}
