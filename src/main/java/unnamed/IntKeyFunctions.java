package unnamed;

import java.util.function.ToIntFunction;

/** Int sort keys of PlaybackSegment, chosen by index: 5 is the speed divisor. */
public final class IntKeyFunctions implements ToIntFunction<PlaybackSegment> {
	public final int index;

	public IntKeyFunctions(int index) {
		this.index = index;
	}

	@Override
	public final int applyAsInt(PlaybackSegment segment) {
		return segment.speedDivisor;
	}
}
