/*
 * Tracks one representation's segment index within a period and maps caller segment numbers to the
 * index's own numbers. Caller number n matches index number n - periodOffsetUs. withRepresentation
 * builds the state for a replacement representation and recomputes the offset so that numbering
 * continues across the switch. The query methods convert numbers and look up times, passing the
 * stored periodStartUs to the index.
 */
package unnamed;

import androidx.media3.exoplayer.source.BehindLiveWindowException;

public final class SegmentIndexState
{
    public final long periodStartUs;
    public final Representation representation;
    public final SegmentIndex segmentIndex;
    public final SegmentIndexHolder segmentIndexHolder;
    /**
     * A segment-number offset: withRepresentation adds differences of segment numbers to it.
     */
    public final long periodOffsetUs;
    public final Format format;
    
    public SegmentIndexState(final long periodStartUs, final Representation representation, final SegmentIndexHolder segmentIndexHolder, final Format format, final long periodOffsetUs, final SegmentIndex segmentIndex) {
        this.periodStartUs = periodStartUs;
        this.representation = representation;
        this.segmentIndexHolder = segmentIndexHolder;
        this.periodOffsetUs = periodOffsetUs;
        this.format = format;
        this.segmentIndex = segmentIndex;
    }
    
    // Moves to a new representation, carrying the segment number offset over when both indexes are explicit and non-empty.
    public final SegmentIndexState withRepresentation(final long n, final Representation representation) throws BehindLiveWindowException {
        // n is both stored as the new periodStartUs and passed to the index queries. If either
        // representation has no index, the old offset is kept.
        final SegmentIndex segmentIndex = this.representation.getSegmentIndex();
        final SegmentIndex segmentIndex2 = representation.getSegmentIndex();
        if (segmentIndex == null) {
            return new SegmentIndexState(n, representation, this.segmentIndexHolder, this.format, this.periodOffsetUs, segmentIndex2);
        }
        if (segmentIndex2 == null) {
            return new SegmentIndexState(n, representation, this.segmentIndexHolder, this.format, this.periodOffsetUs, segmentIndex2);
        }
        // The offset is recomputed only when the old index is explicit and both indexes hold at
        // least one segment; otherwise the final return keeps the old offset.
        if (segmentIndex.isExplicit()) {
            if (segmentIndex.getSegmentCount(n) != 0L) {
                if (segmentIndex2.getSegmentCount(n) != 0L) {
                    final long segmentCount = segmentIndex.getSegmentCount(n);
                    final long firstSegmentNum = segmentIndex.getFirstSegmentNum();
                    final long timeUs = segmentIndex.getTimeUs(firstSegmentNum);
                    // The old index's last segment number, so first 10 and count 5 give 14; n3 is
                    // that segment's end time.
                    final long n2 = segmentCount + firstSegmentNum - 1L;
                    final long timeUs2 = segmentIndex.getTimeUs(n2);
                    final long n3 = segmentIndex.getDurationUs(n2, n) + timeUs2;
                    final long firstSegmentNum2 = segmentIndex2.getFirstSegmentNum();
                    final long timeUs3 = segmentIndex2.getTimeUs(firstSegmentNum2);
                    long periodOffsetUs = this.periodOffsetUs;
                    long n4;
                    // The new index starts exactly where the old one ends. With offset 0, old
                    // first 10, count 5 and new first 0, n4 = 15, so new index 0 becomes caller
                    // 15, right after old caller 14.
                    if (n3 == timeUs3) {
                        n4 = periodOffsetUs + (firstSegmentNum + segmentCount - firstSegmentNum2);
                    }
                    else {
                        if (n3 < timeUs3) {
                            // The new index starts after the old one ends, leaving a gap, which is
                            // reported as BehindLiveWindowException.
                            throw new BehindLiveWindowException();
                        }
                        if (timeUs3 < timeUs) {
                            // The new index begins before the old first segment, so the offset is
                            // chosen to give the new segment at the old start time the same caller
                            // number as the old first segment.
                            n4 = periodOffsetUs - (segmentIndex2.getSegmentNum(timeUs, n) - firstSegmentNum);
                        }
                        else {
                            // The new index begins inside the old one, so the new first segment
                            // takes the caller number of the old segment at that time.
                            n4 = periodOffsetUs + (segmentIndex.getSegmentNum(timeUs3, n) - firstSegmentNum2);
                        }
                    }
                    return new SegmentIndexState(n, representation, this.segmentIndexHolder, this.format, n4, segmentIndex2);
                }
            }
        }
        return new SegmentIndexState(n, representation, this.segmentIndexHolder, this.format, this.periodOffsetUs, segmentIndex2);
    }
    
    public final long getLastSegmentNum(final long n) {
        final SegmentIndex segmentIndex = this.segmentIndex;
        // Throws NullPointerException when the state has no segment index; the other queries make
        // the same check.
        segmentIndex.getClass();
        final long periodStartUs = this.periodStartUs;
        // First available index number plus the offset plus the count, minus one: first 3, offset
        // 100 and count 4 give 106.
        return segmentIndex.getFirstSegmentNumAt(periodStartUs, n) + this.periodOffsetUs + segmentIndex.getSegmentCountAt(periodStartUs, n) - 1L;
    }
    
    public final long getSegmentCount() {
        final SegmentIndex segmentIndex = this.segmentIndex;
        segmentIndex.getClass();
        return segmentIndex.getSegmentCount(this.periodStartUs);
    }
    
    public final long getSegmentEndTimeUs(final long n) {
        // Start time plus the index duration of the same index-space number. The start lookup runs
        // first, so a null index fails there.
        return this.getSegmentStartTimeUs(n) + this.segmentIndex.getDurationUs(n - this.periodOffsetUs, this.periodStartUs);
    }
    
    public final long getSegmentStartTimeUs(final long n) {
        final SegmentIndex segmentIndex = this.segmentIndex;
        segmentIndex.getClass();
        return segmentIndex.getTimeUs(n - this.periodOffsetUs);
    }
    
    public final boolean isSegmentAvailable(final long n, final long n2) {
        final SegmentIndex segmentIndex = this.segmentIndex;
        segmentIndex.getClass();
        // An explicit index always counts as available, as does n2 equal to -9223372036854775807
        // (Long.MIN_VALUE + 1); otherwise the segment must end no later than n2.
        return segmentIndex.isExplicit() || n2 == -9223372036854775807L || this.getSegmentEndTimeUs(n) <= n2;
    }
}
