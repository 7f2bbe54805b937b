package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Holds an {@link AudioTrack} together with an {@link AudioTimestamp} and related state.
 */
public final class AudioTrackTimestamp {
    public long lastTimestampSampleTimeUs;
    public long lastRawPlaybackHeadPosition;
    public long rawPlaybackHeadWrapCount;
    public boolean isTimestampAdvancing;
    public long nanoTime;
    public final AudioTrack track;
    /**
     * Final, so the same AudioTimestamp instance stays paired with this track for the object's
     * lifetime.
     */
    public final AudioTimestamp timestamp;

    public AudioTrackTimestamp(AudioTrack track) {
        this.track = track;
        timestamp = new AudioTimestamp();
    }

}
