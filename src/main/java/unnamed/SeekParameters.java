/*
 * Immutable pair of non-negative tolerances around a seek target, with value equality.
 * clampToTolerance builds the window from timeUs minus toleranceBefore to timeUs plus
 * toleranceAfter. Each edge saturates at the long limits instead of wrapping. It then picks a sync
 * point within that window.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SeekParameters {
    public static final SeekParameters EXACT_ZERO;
    public static final SeekParameters ZERO;
    public final long toleranceBefore;
    public final long toleranceAfter;

    static {
        SeekParameters exact = new SeekParameters(0L, 0L);
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        // EXACT_ZERO allows any distance before the target and none after. ZERO allows none on
        // either side, so clampToTolerance returns timeUs unchanged for it.
        EXACT_ZERO = new SeekParameters(Long.MAX_VALUE, 0L);
        new SeekParameters(0L, Long.MAX_VALUE);
        ZERO = exact;
    }

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are rejected, so the window always extends outward from timeUs.
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBefore = toleranceBeforeUs;
        this.toleranceAfter = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SeekParameters other = (SeekParameters) o;
        return toleranceBefore == other.toleranceBefore && toleranceAfter == other.toleranceAfter;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before combining. Long.MAX_VALUE becomes -1, so
        // EXACT_ZERO hashes to -31.
        return (((int) toleranceBefore) * 31) + (int) toleranceAfter;
    }

    /**
     * Returns whichever of the two candidate positions lies within the tolerance window around
     * {@code timeUs}, preferring the closer one. Returns {@code timeUs} if both tolerances are zero,
     * or the lower bound of the window if neither candidate lies inside it.
     */
    public long clampToTolerance(long timeUs, long firstSyncUs, long secondSyncUs) {
        long toleranceBeforeUs = toleranceBefore;
        long toleranceAfterUs = toleranceAfter;
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return timeUs;
        }
        // Subtraction that falls back to Long.MIN_VALUE on overflow.
        long difference = timeUs - toleranceBeforeUs;
        long minTimeUs;
        // Overflow is possible only when the operands' signs differ and the result's sign differs
        // from timeUs. With toleranceBefore non-negative, that means a negative timeUs wrapping to
        // a positive value.
        if ((toleranceBeforeUs ^ timeUs) >= 0L || (timeUs ^ difference) >= 0L) {
            minTimeUs = difference;
        } else {
            // On overflow the difference is non-negative, so the shifted bit is 0 and flips to 1,
            // and Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. Example: timeUs = Long.MIN_VALUE + 5
            // with toleranceBefore 10 wraps to Long.MAX_VALUE - 4, which is replaced by
            // Long.MIN_VALUE.
            minTimeUs = (difference >>> 63 ^ 1L) + Long.MAX_VALUE;
        }
        // Any saturated result that differs from the raw difference is forced to Long.MIN_VALUE as
        // the window's lower edge.
        if (minTimeUs == Long.MIN_VALUE && difference != Long.MIN_VALUE
                || minTimeUs == Long.MAX_VALUE && difference != Long.MAX_VALUE) {
            minTimeUs = Long.MIN_VALUE;
        }
        // The upper edge saturates at Long.MAX_VALUE instead of wrapping.
        long maxTimeUs = Util.addWithOverflowDefault(timeUs, toleranceAfterUs, Long.MAX_VALUE);
        boolean isFirstSyncMinOrMaxTime = firstSyncUs >= minTimeUs && firstSyncUs <= maxTimeUs;
        boolean isSecondSyncMinOrMaxTime = secondSyncUs >= minTimeUs && secondSyncUs <= maxTimeUs;
        if (isFirstSyncMinOrMaxTime && isSecondSyncMinOrMaxTime) {
            // Ties go to firstSyncUs. Example: timeUs 1000 with both tolerances 200 gives the
            // window 800..1200. Candidates 900 and 1150 both lie inside, 100 away against 150, so
            // 900 is returned.
            if (Math.abs(firstSyncUs - timeUs) <= Math.abs(secondSyncUs - timeUs)) {
                return firstSyncUs;
            }
            return secondSyncUs;
        } else if (isFirstSyncMinOrMaxTime) {
            return firstSyncUs;
        } else if (isSecondSyncMinOrMaxTime) {
            return secondSyncUs;
        }
        return minTimeUs;
    }

}
