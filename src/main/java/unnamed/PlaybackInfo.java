/*
 * Immutable value grouping a playback state record, a position, a duration and an optional current
 * track URI and metadata, with field-wise equality, a hash using the 31 multiplier and a readable
 * toString.
 */
package unnamed;

public final class PlaybackInfo {
    public final RecordValue state;
    public final LongValue position;
    public final DurationValue duration;
    public final String currentTrackUri;
    public final TrackMetadata currentTrackMetadata;

    public PlaybackInfo(RecordValue state, LongValue position, DurationValue duration, String currentTrackUri, TrackMetadata currentTrackMetadata) {
        this.state = state;
        this.position = position;
        this.duration = duration;
        this.currentTrackUri = currentTrackUri;
        this.currentTrackMetadata = currentTrackMetadata;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackInfo)) {
            return false;
        }
        PlaybackInfo playbackInfo = (PlaybackInfo) other;
        // state is compared by identity while the other fields use equals or rt2.k, so two
        // distinct but equal state objects make the infos unequal.
        return this.state == playbackInfo.state && this.position.equals(playbackInfo.position) && this.duration.equals(playbackInfo.duration) && rt2.k(this.currentTrackUri, playbackInfo.currentTrackUri) && rt2.k(this.currentTrackMetadata, playbackInfo.currentTrackMetadata);
    }

    public final int hashCode() {
        int iHashCode = this.state.hashCode() * 31;
        // HashUtil.mixHash folds the raw position and then duration values into the running hash;
        // a null URI or null metadata contributes 0.
        int iF = HashUtil.mixHash(this.position.value, iHashCode, 31);
        int iF2 = HashUtil.mixHash(this.duration.value, iF, 31);
        String str = this.currentTrackUri;
        int iHashCode2 = (iF2 + (str == null ? 0 : str.hashCode())) * 31;
        TrackMetadata trackMetadata = this.currentTrackMetadata;
        return iHashCode2 + (trackMetadata != null ? trackMetadata.hashCode() : 0);
    }

    public final String toString() {
        return "PlaybackInfo(state=" + this.state + ", position=" + ((Object) this.position) + ", duration=" + ((Object) this.duration) + ", currentTrackUri=" + this.currentTrackUri + ", currentTrackMetadata=" + this.currentTrackMetadata + ')';
    }
}
