/*
 * Merges several time sources into one, each wrapped in a DelegatingSource together with its entry
 * from a second list of priority values. getTimestamp reports the earliest pending timestamp, and
 * advance keeps advancing the sources at that earliest time, or at or before the requested
 * position, until none makes progress. getNextTime prefers sources whose priorities include 1, 2
 * or 4 and remembers their pick in lastValue. Long.MIN_VALUE stands for "no time" throughout, both
 * from the sources and in the results.
 */
package unnamed;

import java.util.List;

public final class CompositeTimeSource implements TimeSource
{
    /**
     * One wrapper per source, in constructor order, each holding its source and its priority set.
     */
    public final i15 sources;
    /**
     * Last next time taken from a priority source; -9223372036854775807L (Long.MIN_VALUE + 1)
     * means none yet and is kept distinct from Long.MIN_VALUE.
     */
    public long lastValue;

    public CompositeTimeSource(final List list, final List list2) {
        final ImmutableListBuilder m = IntSet.builder();
        // Sources and priority lists are paired by index, so both lists must have the same size.
        MediaUtil.checkArgument(list.size() == list2.size());
        for (int i = 0; i < list.size(); ++i) {
            m.add(new DelegatingSource((TimeSource)list.get(i), (List)list2.get(i)));
        }
        this.sources = m.build();
        this.lastValue = -9223372036854775807L;
    }

    @Override
    public long getTimestamp() {
        // Sources reporting Long.MIN_VALUE are skipped; for timestamps 30, MIN_VALUE and 10 the
        // result is 10.
        long min = Long.MAX_VALUE;
        for (int i = 0; i < this.sources.P; ++i) {
            final long timestamp = ((DelegatingSource)this.sources.get(i)).source.getTimestamp();
            if (timestamp != Long.MIN_VALUE) {
                min = Math.min(min, timestamp);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public boolean isAnyReady() {
        for (int i = 0; i < this.sources.P; ++i) {
            if (((DelegatingSource)this.sources.get(i)).source.isAnyReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean advance(final TimeRange timeRange) {
        boolean b = false;
        boolean b2;
        do {
            // Recomputed on each pass, because the advances in the previous pass move the earliest
            // timestamp.
            final long timestamp = this.getTimestamp();
            if (timestamp == Long.MIN_VALUE) {
                return b;
            }
            b2 = false;
            for (int i = 0; i < this.sources.P; ++i) {
                final long timestamp2 = ((DelegatingSource)this.sources.get(i)).source.getTimestamp();
                final boolean b3 = timestamp2 != Long.MIN_VALUE && timestamp2 <= timeRange.position;
                // A source advances when it sits at the current earliest time or at or before the
                // position; with timestamps 10, 10 and 20 and position 15, only the two at 10
                // advance.
                if (timestamp2 == timestamp || b3) {
                    b2 |= ((DelegatingSource)this.sources.get(i)).source.advance(timeRange);
                }
            }
            b |= b2;
        } while (b2);
        return b;
    }

    @Override
    public long getNextTime() {
        // Despite its name, max collects the smallest next time over all sources, while min only
        // counts priority sources.
        long max = Long.MAX_VALUE;
        long min = Long.MAX_VALUE;
        for (int i = 0; i < this.sources.P; ++i) {
            final DelegatingSource delegatingSource = (DelegatingSource)this.sources.get(i);
            final long nextTime = delegatingSource.source.getNextTime();
            final IntSet priorities = delegatingSource.allowedPriorities;
            // Only sources whose priority set holds 1, 2 or 4 count here; with A at 100 holding
            // {1} and B at 50 holding {3}, the result is 100, which is stored in lastValue.
            if ((priorities.contains(1) || priorities.contains(2) || priorities.contains(4)) && nextTime != Long.MIN_VALUE) {
                min = Math.min(min, nextTime);
            }
            if (nextTime != Long.MIN_VALUE) {
                max = Math.min(max, nextTime);
            }
        }
        if (min != Long.MAX_VALUE) {
            return this.lastValue = min;
        }
        // With no priority candidate, a stored lastValue wins over the non-priority minimum.
        if (max != Long.MAX_VALUE && this.lastValue != -9223372036854775807L) {
            return this.lastValue;
        }
        if (max != Long.MAX_VALUE) {
            return max;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public void seekTo(final long n) {
        for (int i = 0; i < this.sources.P; ++i) {
            ((DelegatingSource)this.sources.get(i)).seekTo(n);
        }
    }
}
