package unnamed;

import java.util.function.ToLongFunction;

/** Long sort keys of PlaybackSegment, chosen by index: 3 is the start time, 4 the end time. */
public final class LongKeyFunctions implements ToLongFunction<PlaybackSegment> {
	public final int index;

	public LongKeyFunctions(int index) {
		this.index = index;
	}

	@Override
	public final long applyAsLong(PlaybackSegment segment) {
		return index == 3 ? segment.startTimeMs : segment.endTimeMs;
	}
}
