/*
 * Mutable description of one period: identifiers, window index, timing, a placeholder flag and the
 * ad plan, all overwritten together by set. The ad queries read groups from adPlaybackState and
 * compare group times with a position and with durationUs. A group time of Long.MIN_VALUE is
 * handled apart from ordinary times. The constant -9223372036854775807L in durationUs turns off
 * the comparisons against durationUs. equals and hashCode cover the same eight fields.
 */
package unnamed;

import java.util.Objects;

public final class TimelinePeriod {
    public Object periodId;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public long defaultPositionUs;
    /**
     * Starts as AdPlaybackState.NONE, so the ad queries and hashCode have a state to read before
     * set runs.
     */
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
    public boolean isPlaceholder;

    public final int getFirstAdIndexToPlay(int adGroupIndex) {
        return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
    }

    public final boolean hasPlayedAdGroup(int adGroupIndex) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        int adGroupCount = adPlaybackState.adGroupCount;
        if (adGroupIndex == adGroupCount - 1) {
            // Looked up for its null check only.
            adPlaybackState.getAdGroup(adGroupIndex).getClass();
        }
        return false;
    }

    public final int getAdGroupIndexAfterPositionUs(long j) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long j2 = this.durationUs;
        int i = adPlaybackState.adGroupCount;
        // The scan starts at the last group and walks backwards. If the position is Long.MIN_VALUE
        // the loop never runs, and the last group stays the candidate.
        int i2 = i - 1;
        // Looked up for its null check only.
        adPlaybackState.getAdGroup(i2).getClass();
        for (; i2 >= 0 && j != Long.MIN_VALUE; i2--) {
            // Example: with groups at 0, 10 000 000 and 30 000 000 and j = 15 000 000, the scan
            // passes index 2, since 15 000 000 < 30 000 000, and stops at index 1.
            long j3 = adPlaybackState.getAdGroup(i2).timeUs;
            if (j3 != Long.MIN_VALUE) {
                if (j >= j3) {
                    break;
                }
            } else if (j2 == -9223372036854775807L) {
                continue;
            } else if (j >= j2) {
                break;
            }
        }
        if (i2 >= 0) {
            AdGroup adGroup = adPlaybackState.getAdGroup(i2);
            int i3 = adGroup.count;
            // A group with count -1 is returned at once. Otherwise it is returned only if some
            // ad's state is 0 or 1, and -1 is returned if none is.
            if (i3 == -1) {
                return i2;
            }
            for (int i4 = 0; i4 < i3; i4++) {
                int i5 = adGroup.states[i4];
                if (i5 == 0 || i5 == 1) {
                    return i2;
                }
            }
            return -1;
        }
        return -1;
    }

    public final int getAdGroupIndexForPositionUs(long j) {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        long j2 = this.durationUs;
        int i = adPlaybackState.adGroupCount;
        // No group is found for position Long.MIN_VALUE. When durationUs is not the constant, none
        // is found for positions at or past durationUs either.
        if (j == Long.MIN_VALUE) {
            return -1;
        }
        if (j2 != -9223372036854775807L && j >= j2) {
            return -1;
        }
        int i2 = 0;
        while (i2 < i) {
            // Picks the first group that lies at Long.MIN_VALUE or later than j and still has an
            // ad to play: count -1, or a next-ad index below count. Example: with j = 5 000 000, a
            // group at 10 000 000 with count 2 and next index 0 is chosen.
            if (adPlaybackState.getAdGroup(i2).timeUs == Long.MIN_VALUE || adPlaybackState.getAdGroup(i2).timeUs > j) {
                AdGroup adGroup = adPlaybackState.getAdGroup(i2);
                int i3 = adGroup.count;
                if (i3 == -1 || adGroup.getNextAdIndexToPlay(-1) < i3) {
                    break;
                }
            }
            i2++;
        }
        if (i2 >= i) {
            return -1;
        }
        // A found group that lies later than durationUs is still rejected. For example, a duration
        // of 20 000 000 and a group at 30 000 000 yield -1.
        if (j2 != -9223372036854775807L && adPlaybackState.getAdGroup(i2).timeUs > j2) {
            return -1;
        }
        return i2;
    }

    public final long getAdDurationUs(int i, int i2) {
        AdGroup adGroup = adPlaybackState.getAdGroup(i);
        // Returns the stored duration of ad i2 only when the group's count is known; a count of -1
        // yields the constant.
        if (adGroup.count != -1) {
            return adGroup.durationsUs[i2];
        }
        return -9223372036854775807L;
    }

    public final long getAdGroupTimeUs(int i) {
        return adPlaybackState.getAdGroup(i).timeUs;
    }

    public final boolean isLivePostrollPlaceholder(int adGroupIndex) {
        // Looked up for its null check only.
        adPlaybackState.getAdGroup(adGroupIndex).getClass();
        return false;
    }

    /**
     * Mind the argument order: j2 goes to defaultPositionUs and the final j3 goes to
     * positionInWindowUs.
     */
    public final void set(Object obj, Object obj2, int i, long j, long j2, AdPlaybackState adPlaybackState, boolean z, long j3) {
        this.periodId = obj;
        this.uid = obj2;
        this.windowIndex = i;
        this.durationUs = j;
        this.defaultPositionUs = j2;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = z;
        this.positionInWindowUs = j3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, then compares all eight fields. The identifiers and the ad
        // state are compared through Objects.equals.
        if (obj == null || !TimelinePeriod.class.equals(obj.getClass())) {
            return false;
        }
        TimelinePeriod timelinePeriod = (TimelinePeriod) obj;
        if (Objects.equals(this.periodId, timelinePeriod.periodId) && Objects.equals(this.uid, timelinePeriod.uid) && this.windowIndex == timelinePeriod.windowIndex && this.durationUs == timelinePeriod.durationUs && this.defaultPositionUs == timelinePeriod.defaultPositionUs && this.isPlaceholder == timelinePeriod.isPlaceholder && Objects.equals(this.adPlaybackState, timelinePeriod.adPlaybackState) && this.positionInWindowUs == timelinePeriod.positionInWindowUs) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int i2;
        Object obj = this.periodId;
        int i3 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        // Starts at 7 and folds in each field with a factor of 31. The order is periodId, uid,
        // windowIndex, durationUs, defaultPositionUs, isPlaceholder, adPlaybackState,
        // positionInWindowUs. Null identifiers contribute 0.
        int i4 = (i + 217) * 31;
        Object obj2 = this.uid;
        if (obj2 != null) {
            i3 = obj2.hashCode();
        }
        int hashCode = SharedUtils.hashLong(this.durationUs, (((i4 + i3) * 31) + this.windowIndex) * 31, 31);
        if (this.isPlaceholder) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i5 = (SharedUtils.hashLong(this.defaultPositionUs, hashCode, 31) + i2) * 31;
        return Long.valueOf(this.positionInWindowUs).hashCode() + ((this.adPlaybackState.hashCode() + i5) * 31);
    }

    static {
        SharedUtils.defineField(0, 1, 2, 3, 4);
        Util.defineField(5);
        Util.defineField(6);
        Util.defineField(7);
    }
}
