/*
 * Value event holding a playback position, a buffered amount in milliseconds and a list of
 * buffered ranges. equals, hashCode and toString all cover these three fields. The two-argument
 * constructor fills the ranges with EmptyList.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class PositionChangedEvent implements PlayerEvent {
    public final long positionMs;
    public final long bufferedMs;
    public final List bufferedRanges;

    public PositionChangedEvent(long positionMs, long bufferedMs, List ranges) {
        // The list is stored as given, not copied, so later changes to it show up in equals,
        // hashCode and toString.
        bufferedRanges = (List)ranges;
        this.positionMs = positionMs;
        this.bufferedMs = bufferedMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof PositionChangedEvent)) { return false; }
        PositionChangedEvent o = (PositionChangedEvent)other;
        // The primitive fields are checked first, so the list comparison runs only when both longs
        // match.
        if (positionMs != o.positionMs) { return false; }
        if (bufferedMs != o.bufferedMs) { return false; }
        return CertUtil.areEqual(bufferedRanges, o.bufferedRanges);
    }

    @Override
    public final int hashCode() {
        int i = Long.hashCode(positionMs) * 31;
        int result = HashUtils.mixLong(bufferedMs, i, 31);
        // bufferedRanges.hashCode() is called directly, so hashing needs a non-null list.
        return result + bufferedRanges.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PositionChanged(positionMs=");
        sb.append(positionMs);
        sb.append(", bufferedMs=");
        sb.append(bufferedMs);
        sb.append(", bufferedRanges=");
        sb.append(bufferedRanges);
        sb.append(")");
        return sb.toString();
    }

    public PositionChangedEvent(long pos, long bufferedMs) {
        this(pos, bufferedMs, EmptyList.INSTANCE);
    }

}
