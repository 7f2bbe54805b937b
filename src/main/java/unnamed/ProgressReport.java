/*
 * Immutable value record for one playback progress report on a media item, with data-class style
 * equals, hashCode and toString over all stored fields. Playback speed is not stored: each of
 * those three methods uses the constant 1.0 in its place, so two reports never differ by speed.
 */
package unnamed;

public final class ProgressReport {
    /**
     * Compared with == in equals, so two reports match only when they hold the same phase
     * instance.
     */
    public final PlaybackProgress phase;
    public final String mediaItemId;
    public final String resourceId;
    public final String mediaSourceId;
    public final long positionMs;
    public final long durationMs;
    public final boolean isPaused;
    public final Integer audioStreamIndex;
    public final Integer subtitleStreamIndex;
    public final boolean played;
    public final String playSessionId;
    public final String seriesId;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    /**
     * Boxed event time in milliseconds, placed last in equals, hashCode and toString.
     */
    public final Long eventAtMs;

    public ProgressReport(
            PlaybackProgress phase,
            String mediaItemId,
            String resourceId,
            String mediaSourceId,
            long positionMs,
            long durationMs,
            boolean isPaused,
            Integer audioStreamIndex,
            Integer subtitleStreamIndex,
            boolean played,
            String playSessionId,
            String seriesId,
            Integer seasonNumber,
            Integer episodeNumber,
            Long eventAtMs
    ) {
        // The getClass calls throw NullPointerException for a null phase or mediaItemId before any
        // field is set; all other reference arguments are stored as given.
        phase.getClass();
        mediaItemId.getClass();
        this.phase = phase;
        this.mediaItemId = mediaItemId;
        this.resourceId = resourceId;
        this.mediaSourceId = mediaSourceId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isPaused = isPaused;
        this.audioStreamIndex = audioStreamIndex;
        this.subtitleStreamIndex = subtitleStreamIndex;
        this.played = played;
        this.playSessionId = playSessionId;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.eventAtMs = eventAtMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProgressReport) {
                ProgressReport that = (ProgressReport)other;
                // Fields are compared in constructor order; the speed check compares the constant
                // 1.0 with itself and so always passes.
                return this.phase == that.phase
                        && CertUtil.areEqual(this.mediaItemId, that.mediaItemId)
                        && CertUtil.areEqual(this.resourceId, that.resourceId)
                        && CertUtil.areEqual(this.mediaSourceId, that.mediaSourceId)
                        && this.positionMs == that.positionMs
                        && this.durationMs == that.durationMs
                        && this.isPaused == that.isPaused
                        && Double.compare(1.0, 1.0) == 0
                        && CertUtil.areEqual(this.audioStreamIndex, that.audioStreamIndex)
                        && CertUtil.areEqual(this.subtitleStreamIndex, that.subtitleStreamIndex)
                        && this.played == that.played
                        && CertUtil.areEqual(this.playSessionId, that.playSessionId)
                        && CertUtil.areEqual(this.seriesId, that.seriesId)
                        && CertUtil.areEqual(this.seasonNumber, that.seasonNumber)
                        && CertUtil.areEqual(this.episodeNumber, that.episodeNumber)
                        && this.eventAtMs.equals(that.eventAtMs);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain: each step adds the next field's hash to the running
        // value and multiplies by 31, and a null nullable field adds 0, so a running value r with
        // a null resourceId becomes (r + 0) * 31.
        var result = this.phase.hashCode();
        result = FloatHashing.addHash(result * 31, 31, this.mediaItemId);
        result = (result
                + (this.resourceId == null ? 0 : this.resourceId.hashCode())) * 31;
        result = (result
                + (this.mediaSourceId == null ? 0 : this.mediaSourceId.hashCode())) * 31;
        // Long, boolean and double fields go through helpers that take the running value and the
        // multiplier 31, in the same order as equals.
        result = HashUtil.addLongHash(this.positionMs, result, 31);
        result = HashUtil.addLongHash(this.durationMs, result, 31);
        result = HashUtil.mixBoolean(result, 31, this.isPaused);
        // Speed enters the hash as the constant 1.0, matching equals.
        result = BuilderHelper.hashDouble(1.0, result, 31);
        result = (result
                + (this.audioStreamIndex == null ? 0 : this.audioStreamIndex.hashCode())) * 31;
        result = HashUtil.mixBoolean((result
                + (this.subtitleStreamIndex == null ? 0 : this.subtitleStreamIndex.hashCode())) * 31, 31, this.played);
        result = (result
                + (this.playSessionId == null ? 0 : this.playSessionId.hashCode())) * 31;
        result = (result
                + (this.seriesId == null ? 0 : this.seriesId.hashCode())) * 31;
        result = (result
                + (this.seasonNumber == null ? 0 : this.seasonNumber.hashCode())) * 31;
        result = (result
                + (this.episodeNumber == null ? 0 : this.episodeNumber.hashCode())) * 31;
        // The event time's hash is added last with no further multiply.
        return this.eventAtMs.hashCode() + result;
    }

    @Override
    public String toString() {
        // playbackSpeed=1.0 is printed as literal text between isPaused and audioStreamIndex,
        // since no field holds it.
        return "ProgressReport(phase="
                + this.phase
                + ", mediaItemId="
                + this.mediaItemId
                + ", resourceId="
                + this.resourceId
                + ", mediaSourceId="
                + this.mediaSourceId
                + ", positionMs="
                + this.positionMs
                + ", durationMs="
                + this.durationMs
                + ", isPaused="
                + this.isPaused
                + ", playbackSpeed=1.0, audioStreamIndex="
                + this.audioStreamIndex
                + ", subtitleStreamIndex="
                + this.subtitleStreamIndex
                + ", played="
                + this.played
                + ", playSessionId="
                + this.playSessionId
                + ", seriesId="
                + this.seriesId
                + ", seasonNumber="
                + this.seasonNumber
                + ", episodeNumber="
                + this.episodeNumber
                + ", eventAtMs="
                + this.eventAtMs
                + ")";
    }
}
