// Replaces kotlin.time's long time source mark, inlined under another name: a reading in scale nanoseconds per unit, moved on by a Duration in Kotlin's raw encoding.
package unnamed;

public final class TimeMarkSource {
    public final long anchor;
    public final long scale;

    public TimeMarkSource(long anchor, long scale) {
        this.anchor = anchor;
        this.scale = scale;
    }

    /**
     * A raw Duration keeps nanoseconds (low bit 0) or milliseconds (low bit 1) in its upper bits;
     * the result is base plus the duration in units of scale nanoseconds.
     */
    public long advance(long base, long duration, long scale) {
        long amount = duration >> 1;
        long nanos = (duration & 1L) == 0L ? amount : amount * 1000000L;
        return base + nanos / scale;
    }
}
