/*
 * Wraps a MediaPeriod and forwards each call to it, with two exceptions: it stands in as the inner
 * period's callback, and the first track selection lets the inner period move the start position
 * within toleranceUs. prepare must come first, because it stores the callback that the forwarded
 * events use.
 */
package unnamed;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;

/**
 * The first period of a resumed item: its start may move to a sync sample up to toleranceUs either
 * side of the resume position, so playback starts without decoding up to an exact frame. Every
 * other call goes to the wrapped period.
 */
public final class StartPositionPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod period;
    public final long toleranceUs;
    public MediaPeriod.Callback callback;
    public boolean startResolved;

    public StartPositionPeriod(MediaPeriod period, long toleranceUs) {
        this.period = period;
        this.toleranceUs = toleranceUs;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        // Passing this rather than callback routes the inner period's events through this wrapper,
        // so the player hears about the period it holds and not the inner one.
        period.prepare(this, positionUs);
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        callback.onPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        period.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return period.getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs) {
        // Only the first selection, which fixes where the item starts, may move the position.
        if (!startResolved) {
            // The flag is set before the adjustment, so any later selection, such as one after a
            // track change, keeps the position it is given.
            startResolved = true;
            // Equal tolerances before and after let the inner period pick a nearby sync sample.
            // For example, resuming at 10,000,000 µs with toleranceUs 2,000,000 may start at a
            // sync sample at 9,000,000 µs, and the selection runs from that adjusted value.
            positionUs = period.getAdjustedSeekPositionUs(positionUs, new SeekParameters(toleranceUs, toleranceUs));
        }
        return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        period.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long readDiscontinuity() {
        return period.readDiscontinuity();
    }

    @Override
    public long seekToUs(long positionUs) {
        return period.seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // Seeks reach the inner period with the caller's own parameters; only the start uses
        // toleranceUs.
        return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getBufferedPositionUs() {
        return period.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        return period.getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        return period.continueLoading(loadingInfo);
    }

    @Override
    public boolean isLoading() {
        return period.isLoading();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        period.reevaluateBuffer(positionUs);
    }
}
