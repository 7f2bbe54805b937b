/*
 * Holds one time span in milliseconds with a speed divisor, compared and hashed by value.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public final class PlaybackSegment {

	public final long endTimeMs;
	public final int speedDivisor;
	public final long startTimeMs;

	static {
		Comparator.comparingLong(new LongKeyFunctions(3))
				.thenComparingLong(new LongKeyFunctions(4))
				.thenComparingInt(new IntKeyFunctions(5));
	}

	public PlaybackSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
		// Construction passes the condition startTimeMs < endTimeMs to Checks.checkArgument, so a
		// zero-length or reversed span fails that check.
		Checks.checkArgument(startTimeMs < endTimeMs);
		this.startTimeMs = startTimeMs;
		this.endTimeMs = endTimeMs;
		this.speedDivisor = speedDivisor;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || PlaybackSegment.class != obj.getClass()) {
			return false;
		} else {
			PlaybackSegment segment = (PlaybackSegment) obj;
			return this.startTimeMs == segment.startTimeMs
					&& this.endTimeMs == segment.endTimeMs
					&& this.speedDivisor == segment.speedDivisor;
		}
	}

	@Override
	public final int hashCode() {
		// Uses the same three fields as equals, so segments that are equal also have the same
		// hash.
		return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
	}

	@Override
	public final String toString() {
		return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs="
				+ this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
	}
}
