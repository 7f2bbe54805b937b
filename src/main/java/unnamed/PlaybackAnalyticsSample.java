/*
 * Immutable value holding one snapshot of playback state: a position, a speed, six flags and three
 * strings. equals, hashCode and toString all visit the fields in the same order as the
 * constructor, so two samples built from equal arguments are equal and hash alike. The three
 * strings must not be null, because hashCode calls methods on all of them and equals on this
 * sample's copies.
 */
package unnamed;

public final class PlaybackAnalyticsSample {
    public final String context;
    public final boolean failed;
    public final boolean firstFrame;
    public final String mediaType;
    public final long positionMs;
    public final boolean ready;
    public final String source;
    public final double speed;
    public final boolean playing;
    public final boolean buffering;
    public final boolean switching;

    /**
     * Parameter order differs from field declaration order: positionMs comes right after context,
     * and the strings come last.
     */
    public PlaybackAnalyticsSample(String context, long positionMs, boolean ready, boolean switching, boolean playing, boolean buffering, boolean firstFrame, boolean failed, double speed, String source, String mediaType) {
        this.context = context;
        this.positionMs = positionMs;
        this.ready = ready;
        this.switching = switching;
        this.playing = playing;
        this.buffering = buffering;
        this.firstFrame = firstFrame;
        this.failed = failed;
        this.speed = speed;
        this.source = source;
        this.mediaType = mediaType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof PlaybackAnalyticsSample)) {
                return false;
            }
            PlaybackAnalyticsSample playbackAnalyticsSample = (PlaybackAnalyticsSample) o;
            // Speed is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
            if (this.context.equals(playbackAnalyticsSample.context) && this.positionMs == playbackAnalyticsSample.positionMs && this.ready == playbackAnalyticsSample.ready && this.switching == playbackAnalyticsSample.switching && this.playing == playbackAnalyticsSample.playing && this.buffering == playbackAnalyticsSample.buffering && this.firstFrame == playbackAnalyticsSample.firstFrame && this.failed == playbackAnalyticsSample.failed && Double.compare(this.speed, playbackAnalyticsSample.speed) == 0 && this.source.equals(playbackAnalyticsSample.source) && this.mediaType.equals(playbackAnalyticsSample.mediaType)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.positionMs;
        // Folds the fields in from the innermost call outward, starting with the context hash
        // times 31 and passing 31 to each helper; the mediaType hash is added last, outside the
        // chain.
        return this.mediaType.hashCode() + StringFormatter.hashString(HashUtils.hashDouble(this.speed, HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(TypeKind.hashLong(j, this.context.hashCode() * 31, 31), 31, this.ready), 31, this.switching), 31, this.playing), 31, this.buffering), 31, this.firstFrame), 31, this.failed), 31), 31, this.source);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackAnalyticsSample(context=");
        sb.append(this.context);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", ready=");
        sb.append(this.ready);
        sb.append(", switching=");
        sb.append(this.switching);
        sb.append(", playing=");
        sb.append(this.playing);
        sb.append(", buffering=");
        sb.append(this.buffering);
        sb.append(", firstFrame=");
        sb.append(this.firstFrame);
        sb.append(", failed=");
        sb.append(this.failed);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", source=");
        // appendTail finishes the text with the source, the mediaType label and value, and the
        // closing parenthesis.
        return StringFormatter.appendTail(sb, this.source, ", mediaType=", this.mediaType, ")");
    }
}
