/*
 * Immutable value object describing a request for a playback URL. It holds one required media item
 * id plus optional source, quality preferences, audio and subtitle stream indexes, a
 * start-from-beginning flag, and resource and series ids. The constructor uses a bitmask to
 * replace chosen optional arguments with defaults before storing them. equals, hashCode and
 * toString all walk the fields in the same declared order. Any field added or removed must be
 * changed in all four places to keep equal objects hashing equally and printing fully.
 */
package unnamed;

public final class PlaybackUrlRequest {
    public final String mediaItemId;
    public final String mediaSourceId;
    public final String qualityId;
    public final String preferredQualityLabel;
    public final Integer preferredQualityWidth;
    public final Integer preferredQualityHeight;
    public final Long preferredQualityBitrate;
    public final Double preferredQualityFrameRate;
    public final Boolean preferredQualityIsHdr;
    public final Boolean preferredQualityHasDolbyVision;
    public final Integer audioStreamIndex;
    public final Integer subtitleStreamIndex;
    public final boolean startFromBeginning;
    public final String resourceId;
    public final String seriesId;

    // Each set bit in defaultsMask replaces the matching optional argument with its default value.
    public PlaybackUrlRequest(String mediaItemId, String mediaSourceId, String qualityId, String preferredQualityLabel, Integer preferredQualityWidth, Integer preferredQualityHeight, Long preferredQualityBitrate, Double preferredQualityFrameRate, Boolean preferredQualityIsHdr, Boolean preferredQualityHasDolbyVision, Integer audioStreamIndex, Integer subtitleStreamIndex, boolean startFromBeginning, String resourceId, String seriesId, int defaultsMask) {
        // Throws NullPointerException when mediaItemId is null, which makes it the one mandatory
        // argument. hashCode relies on this, because it calls mediaItemId.hashCode() without a
        // null check.
        mediaItemId.getClass();
        Integer height;
        Boolean isHdr;
        Boolean hasDolbyVision;
        Long bitrate;
        Integer width;
        String quality;
        // Bits 1 and 2 are never tested, and resourceId and seriesId have no bit, so those four
        // arguments are always stored exactly as passed. The first defaultable argument,
        // qualityId, sits at bit 4. For example, defaultsMask 1028 (4 + 1024) nulls qualityId and
        // audioStreamIndex and keeps every other argument.
        if ((defaultsMask & 4) != 0) {
            quality = null;
        } else {
            quality = qualityId;
        }
        String qualityValue = quality;
        String label = (defaultsMask & 8) != 0 ? null : preferredQualityLabel;
        if ((defaultsMask & 16) != 0) {
            width = null;
        } else {
            width = preferredQualityWidth;
        }
        if ((defaultsMask & 32) != 0) {
            height = null;
        } else {
            height = preferredQualityHeight;
        }
        if ((defaultsMask & 64) != 0) {
            bitrate = null;
        } else {
            bitrate = preferredQualityBitrate;
        }
        // Bit 128 defaults the frame rate to null, just as bits 16, 32 and 64 do for width, height
        // and bitrate.
        Double frameRate = (defaultsMask & 128) != 0 ? null : preferredQualityFrameRate;
        if ((defaultsMask & 256) != 0) {
            isHdr = null;
        } else {
            isHdr = preferredQualityIsHdr;
        }
        if ((defaultsMask & 512) != 0) {
            hasDolbyVision = null;
        } else {
            hasDolbyVision = preferredQualityHasDolbyVision;
        }
        Integer audioIndex = (defaultsMask & 1024) != 0 ? null : audioStreamIndex;
        Integer subtitleIndex = (defaultsMask & 2048) != 0 ? null : subtitleStreamIndex;
        // startFromBeginning is a primitive, so its default under bit 4096 is false rather than
        // null.
        boolean fromBeginning = (defaultsMask & 4096) != 0 ? false : startFromBeginning;
        // Fields are assigned only after every mask test, so each stored value already reflects
        // the defaults chosen above.
        this.mediaItemId = mediaItemId;
        this.mediaSourceId = mediaSourceId;
        this.qualityId = qualityValue;
        this.preferredQualityLabel = label;
        this.preferredQualityWidth = width;
        this.preferredQualityHeight = height;
        this.preferredQualityBitrate = bitrate;
        this.preferredQualityFrameRate = frameRate;
        this.preferredQualityIsHdr = isHdr;
        this.preferredQualityHasDolbyVision = hasDolbyVision;
        this.audioStreamIndex = audioIndex;
        this.subtitleStreamIndex = subtitleIndex;
        this.startFromBeginning = fromBeginning;
        this.resourceId = resourceId;
        this.seriesId = seriesId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackUrlRequest)) {
            return false;
        }
        PlaybackUrlRequest playbackUrlRequest = (PlaybackUrlRequest) obj;
        // Compares every field in declaration order and stops at the first mismatch. The primitive
        // startFromBeginning is compared with != directly, while the boxed and String fields go
        // through CertUtil.areEqual.
        if (!CertUtil.areEqual(this.mediaItemId, playbackUrlRequest.mediaItemId) || !CertUtil.areEqual(this.mediaSourceId, playbackUrlRequest.mediaSourceId) || !CertUtil.areEqual(this.qualityId, playbackUrlRequest.qualityId) || !CertUtil.areEqual(this.preferredQualityLabel, playbackUrlRequest.preferredQualityLabel) || !CertUtil.areEqual(this.preferredQualityWidth, playbackUrlRequest.preferredQualityWidth) || !CertUtil.areEqual(this.preferredQualityHeight, playbackUrlRequest.preferredQualityHeight) || !CertUtil.areEqual(this.preferredQualityBitrate, playbackUrlRequest.preferredQualityBitrate) || !CertUtil.areEqual(this.preferredQualityFrameRate, playbackUrlRequest.preferredQualityFrameRate) || !CertUtil.areEqual(this.preferredQualityIsHdr, playbackUrlRequest.preferredQualityIsHdr) || !CertUtil.areEqual(this.preferredQualityHasDolbyVision, playbackUrlRequest.preferredQualityHasDolbyVision) || !CertUtil.areEqual(this.audioStreamIndex, playbackUrlRequest.audioStreamIndex) || !CertUtil.areEqual(this.subtitleStreamIndex, playbackUrlRequest.subtitleStreamIndex) || this.startFromBeginning != playbackUrlRequest.startFromBeginning || !CertUtil.areEqual(this.resourceId, playbackUrlRequest.resourceId) || !CertUtil.areEqual(this.seriesId, playbackUrlRequest.seriesId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 accumulation: mediaItemId seeds the result, then each
        // later field's hash is added and the sum is multiplied by 31. A null field contributes 0,
        // so two requests differing only in a null versus absent value hash alike, consistent with
        // equals.
        int result = this.mediaItemId.hashCode() * 31;
        String mediaSourceId = this.mediaSourceId;
        result = (result + (mediaSourceId == null ? 0 : mediaSourceId.hashCode())) * 31;
        String qualityId = this.qualityId;
        result = (result + (qualityId == null ? 0 : qualityId.hashCode())) * 31;
        String preferredQualityLabel = this.preferredQualityLabel;
        result = (result + (preferredQualityLabel == null ? 0 : preferredQualityLabel.hashCode())) * 31;
        Integer preferredQualityWidth = this.preferredQualityWidth;
        result = (result + (preferredQualityWidth == null ? 0 : preferredQualityWidth.hashCode())) * 31;
        Integer preferredQualityHeight = this.preferredQualityHeight;
        result = (result + (preferredQualityHeight == null ? 0 : preferredQualityHeight.hashCode())) * 31;
        Long preferredQualityBitrate = this.preferredQualityBitrate;
        result = (result + (preferredQualityBitrate == null ? 0 : preferredQualityBitrate.hashCode())) * 31;
        Double preferredQualityFrameRate = this.preferredQualityFrameRate;
        result = (result + (preferredQualityFrameRate == null ? 0 : preferredQualityFrameRate.hashCode())) * 31;
        Boolean preferredQualityIsHdr = this.preferredQualityIsHdr;
        result = (result + (preferredQualityIsHdr == null ? 0 : preferredQualityIsHdr.hashCode())) * 31;
        Boolean preferredQualityHasDolbyVision = this.preferredQualityHasDolbyVision;
        result = (result + (preferredQualityHasDolbyVision == null ? 0 : preferredQualityHasDolbyVision.hashCode())) * 31;
        Integer audioStreamIndex = this.audioStreamIndex;
        result = (result + (audioStreamIndex == null ? 0 : audioStreamIndex.hashCode())) * 31;
        // HashUtil.mixBoolean receives the running value and folds startFromBeginning into it.
        Integer subtitleStreamIndex = this.subtitleStreamIndex;
        // startFromBeginning is folded in by HashUtil.mixBoolean at the same position
        // it holds in the field order.
        result = HashUtil.mixBoolean((result + (subtitleStreamIndex == null ? 0 : subtitleStreamIndex.hashCode())) * 31, 31, this.startFromBeginning);
        String resourceId = this.resourceId;
        result = (result + (resourceId == null ? 0 : resourceId.hashCode())) * 31;
        String seriesId = this.seriesId;
        // The last field is added without a trailing multiply, which closes the chain.
        return result + (seriesId != null ? seriesId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels and values are passed in output order, each label ending with "=" and preceding
        // its value. The result reads like "PlaybackUrlRequest(mediaItemId=…, mediaSourceId=…, …,
        // seriesId=…)". Nulls are appended by StringBuilder as the text "null".
        StringBuilder builder = HashUtil.startBuilder("PlaybackUrlRequest(mediaItemId=", this.mediaItemId, ", mediaSourceId=", this.mediaSourceId, ", qualityId=");
        HashUtil.appendFields(builder, this.qualityId, ", preferredQualityLabel=", this.preferredQualityLabel, ", preferredQualityWidth=");
        builder.append(this.preferredQualityWidth);
        builder.append(", preferredQualityHeight=");
        builder.append(this.preferredQualityHeight);
        builder.append(", preferredQualityBitrate=");
        builder.append(this.preferredQualityBitrate);
        builder.append(", preferredQualityFrameRate=");
        builder.append(this.preferredQualityFrameRate);
        builder.append(", preferredQualityIsHdr=");
        builder.append(this.preferredQualityIsHdr);
        builder.append(", preferredQualityHasDolbyVision=");
        builder.append(this.preferredQualityHasDolbyVision);
        builder.append(", audioStreamIndex=");
        builder.append(this.audioStreamIndex);
        builder.append(", subtitleStreamIndex=");
        builder.append(this.subtitleStreamIndex);
        builder.append(", startFromBeginning=");
        builder.append(this.startFromBeginning);
        builder.append(", resourceId=");
        builder.append(this.resourceId);
        builder.append(", seriesId=");
        // Appends the final seriesId value and the closing parenthesis, then returns the finished
        // string.
        return HashUtil.finishWith(builder, this.seriesId, ")");
    }
}
