/*
 * A Timeline with exactly one window and one period, both for a single media item and with unset
 * times. getWindow fills the window object it is given and marks it dynamic. getPeriod fills the
 * period object, setting id 0 and PERIOD_UID only when ids are requested. Index arguments are
 * ignored, so any index yields the same data.
 */
package unnamed;

public final class SingleItemTimeline extends Timeline {

    public final TextStyle mediaItem;

    public SingleItemTimeline(TextStyle mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        Object singleWindowUid = TimelineWindow.SINGLE_WINDOW_UID;
        // -9223372036854775807L marks an unset time.
        window.set(
                this.mediaItem,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                false,
                true,
                null,
                0L,
                -9223372036854775807L,
                0,
                0L
        );
        // Set after window.set, so this value overrides whatever set put in isDynamic.
        window.isDynamic = true;
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        // When setIds is false, both the id and the uid are left null.
        Integer id = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? TimelineUids.PERIOD_UID : null;
        AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        period.set(
                id,
                uid,
                0,
                -9223372036854775807L,
                0L,
                true
        );
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares by identity, so only the same PERIOD_UID object maps to 0; an equal but
        // distinct object gives -1.
        return uid == TimelineUids.PERIOD_UID ? 0 : -1;
    }

    @Override
    public final Object getUniqueId(int periodIndex) {
        return TimelineUids.PERIOD_UID;
    }
}
