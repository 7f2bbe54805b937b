/*
 * An mh5 whose segments come from an explicit list. Each segment number is mapped to a list index
 * by subtracting the start number d.
 */
package unnamed;

import java.util.List;

public final class SegmentListRepresentation extends mh5 {

    public final List segments;

    public SegmentListRepresentation(e45 initialization, long timescale, long offset, long startNumber, long endOffset, List timeline, long availabilityOffset, List segments, long bufferDepth, long periodStart) {
        super(initialization, timescale, offset, startNumber, endOffset, timeline, availabilityOffset, bufferDepth, periodStart);
        this.segments = segments;
    }

    @Override
    public final rh5 a() {
        long bufferDepth = this.g;
        long periodStart = this.h;
        // The copy has offset 0 and shares the same segments list.
        return new SegmentListRepresentation(this.a, this.b, 0L, this.d, this.e, this.f, this.i, this.segments, bufferDepth, periodStart);
    }

    @Override
    public final long e(long l) {
        // The count is the list size, whatever the argument.
        return this.segments.size();
    }

    @Override
    public final e45 i(o85 representation, long segmentNum) {
        // For example, d = 5 and segmentNum 7 give index 2. A number below d or past the end makes
        // List.get throw.
        int normalized = (int) (segmentNum - this.d);
        return (e45) this.segments.get(normalized);
    }

    /**
     * Always true for this type.
     */
    @Override
    public final boolean j() {
        return true;
    }

}
