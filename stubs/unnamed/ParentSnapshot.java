// Replaces Compose's snapshot id set (inlined under another name): ids from offset to offset+127 as two bit words, and the ids below offset, sorted, in extraIds.
package unnamed;

import java.util.Arrays;

public final class ParentSnapshot {
    public static final ParentSnapshot EMPTY = new ParentSnapshot(0L, 0L, 0L, null);
    public final long highBits;
    public final long lowBits;
    public final long offset;
    public final long[] extraIds;

    public ParentSnapshot(long highBits, long lowBits, long offset, long[] extraIds) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.offset = offset;
        this.extraIds = extraIds;
    }

    /** This set without id; the same set when id is not in it. */
    public ParentSnapshot remove(long id) {
        long bit = id - offset;
        if (bit >= 0 && bit < 64) {
            long mask = 1L << bit;
            return (lowBits & mask) == 0 ? this : new ParentSnapshot(highBits, lowBits & ~mask, offset, extraIds);
        }
        if (bit >= 64 && bit < 128) {
            long mask = 1L << (bit - 64);
            return (highBits & mask) == 0 ? this : new ParentSnapshot(highBits & ~mask, lowBits, offset, extraIds);
        }
        if (bit < 0 && extraIds != null) {
            int index = Arrays.binarySearch(extraIds, id);
            if (index >= 0) {
                long[] rest = new long[extraIds.length - 1];
                System.arraycopy(extraIds, 0, rest, 0, index);
                System.arraycopy(extraIds, index + 1, rest, index, rest.length - index);
                return new ParentSnapshot(highBits, lowBits, offset, rest.length == 0 ? null : rest);
            }
        }
        return this;
    }
}
