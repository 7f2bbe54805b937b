/*
 * Holds an ordered list of playback segments as a metadata entry; the constructor validates the
 * list, and equality, hashing and toString all delegate to it.
 */
package unnamed;

import androidx.media3.common.Metadata;
import java.util.ArrayList;

public final class SlowMotionSegments implements Metadata.Entry {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList segments) {
        // The list is stored as given, before validation, with no copy.
        this.segments = segments;
        boolean isEmpty = segments.isEmpty();
        boolean overlapping = false;
        // Each segment has to start at or after the end of the previous one.
        if (!isEmpty) {
            // Segments are checked in list order: [0–100] then [100–200] passes because touching
            // ends are allowed, while [0–100] then [50–150] fails at 50 < 100. An empty or
            // single-segment list always passes.
            long end = ((PlaybackSegment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((PlaybackSegment) segments.get(i)).startTimeMs < end) {
                    overlapping = true;
                    break;
                }
                end = ((PlaybackSegment) segments.get(i)).endTimeMs;
            }
        }
        Checks.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact class match with an equal list counts, in line with hashCode, which also
        // uses only the list.
        if (obj != null && SlowMotionSegments.class == obj.getClass()) {
            return this.segments.equals(((SlowMotionSegments) obj).segments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
