/*
 * Cursor over a list of segments whose times are relative to startTime. Each getter turns the
 * current segment into an absolute time; for example, startTime 1000, relativeStart 200 and
 * duration 50 give 1200 and 1250.
 */
package unnamed;

import java.util.List;

public final class SegmentCursor extends IndexCursor {
    public final long startTime;
    public final List segments;

    public SegmentCursor(long startTime, List segments) {
        // An empty list gives an index range of 0 to -1.
        super(0L, segments.size() - 1);
        this.startTime = startTime;
        this.segments = segments;
    }

    @Override
    public final long getStartTime() {
        checkInBounds();
        return this.startTime + ((Segment) this.segments.get((int) this.currentIndex)).relativeStart;
    }

    @Override
    public final long getEndTime() {
        checkInBounds();
        Segment segment = (Segment) this.segments.get((int) this.currentIndex);
        return this.startTime + segment.relativeStart + segment.duration;
    }
}
