/*
 * Value class holding the twelve values for one playback launch: stream address and headers, start
 * position, source and session identifiers, subtitle and quality choices, source kind and badges.
 * equals, hashCode and toString cover every field in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LaunchPlaybackInfo {
    public final String url;
    public final Map headers;
    public final long startPositionMs;
    public final String mediaSourceId;
    public final List externalSubtitles;
    public final Integer selectedExternalSubtitleStreamIndex;
    public final List qualityOptions;
    public final String currentQualityId;
    public final String playSessionId;
    public final String videoCacheIdentity;
    public final String sourceKind;
    public final List badges;

    /**
     * Maps and lists are stored by reference without copying, so a caller that later mutates them
     * changes this object's equality and hash.
     */
    public LaunchPlaybackInfo(String url, Map headers, long startPositionMs, String mediaSourceId, List externalSubtitles, Integer selectedExternalSubtitleStreamIndex, List qualityOptions, String currentQualityId, String playSessionId, String videoCacheIdentity, String sourceKind, List badges) {

        this.url = url;
        this.headers = headers;
        this.startPositionMs = startPositionMs;
        this.mediaSourceId = mediaSourceId;
        this.externalSubtitles = externalSubtitles;
        this.selectedExternalSubtitleStreamIndex = selectedExternalSubtitleStreamIndex;
        this.qualityOptions = qualityOptions;
        this.currentQualityId = currentQualityId;
        this.playSessionId = playSessionId;
        this.videoCacheIdentity = videoCacheIdentity;
        this.sourceKind = sourceKind;
        this.badges = badges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchPlaybackInfo)) {
            return false;
        }
        LaunchPlaybackInfo o = (LaunchPlaybackInfo) other;
        // Fields are compared in declaration order and the first mismatch returns false; url,
        // headers, externalSubtitles, qualityOptions, sourceKind and badges are dereferenced
        // directly, so they must be non-null on this side, while the other five object fields go
        // through CertUtil.areEqual.
        if (!this.url.equals(o.url)) {
            return false;
        }
        if (!this.headers.equals(o.headers)) {
            return false;
        }
        if (this.startPositionMs != o.startPositionMs) {
            return false;
        }
        if (!CertUtil.areEqual(this.mediaSourceId, o.mediaSourceId)) {
            return false;
        }
        if (!this.externalSubtitles.equals(o.externalSubtitles)) {
            return false;
        }
        if (!CertUtil.areEqual(this.selectedExternalSubtitleStreamIndex, o.selectedExternalSubtitleStreamIndex)) {
            return false;
        }
        if (!this.qualityOptions.equals(o.qualityOptions)) {
            return false;
        }
        if (!CertUtil.areEqual(this.currentQualityId, o.currentQualityId)) {
            return false;
        }
        if (!CertUtil.areEqual(this.playSessionId, o.playSessionId)) {
            return false;
        }
        if (!CertUtil.areEqual(this.videoCacheIdentity, o.videoCacheIdentity)) {
            return false;
        }
        if (!this.sourceKind.equals(o.sourceKind)) {
            return false;
        }
        return this.badges.equals(o.badges);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31; for example a url hash of 1 gives
        // 31, and a headers hash of 2 then gives (2 + 31) * 31 = 1023.
        int result = this.url.hashCode() * 31;
        result = (this.headers.hashCode() + result) * 31;
        result = HashUtil.hashLong(this.startPositionMs, result, 31);
        String string = this.mediaSourceId;
        // The five fields checked here for null contribute 0 when they are null.
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        result = BuilderHelper.hashList(this.externalSubtitles, result, 31);
        Integer integer = this.selectedExternalSubtitleStreamIndex;
        result = (result + (integer == null ? 0 : integer.hashCode())) * 31;
        result = BuilderHelper.hashList(this.qualityOptions, result, 31);
        string = this.currentQualityId;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.playSessionId;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        string = this.videoCacheIdentity;
        result = FloatHashing.hashString((result + (string != null ? string.hashCode() : 0)) * 31, 31, this.sourceKind);
        // The badges hash is added without a final multiply, ending the chain.
        return this.badges.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output has the form LaunchPlaybackInfo(url=..., headers=..., ..., badges=...).
        StringBuilder builder = new StringBuilder("LaunchPlaybackInfo(url=");
        builder.append(this.url);
        builder.append(", headers=");
        builder.append(this.headers);
        builder.append(", startPositionMs=");
        builder.append(this.startPositionMs);
        builder.append(", mediaSourceId=");
        builder.append(this.mediaSourceId);
        builder.append(", externalSubtitles=");
        builder.append(this.externalSubtitles);
        builder.append(", selectedExternalSubtitleStreamIndex=");
        builder.append(this.selectedExternalSubtitleStreamIndex);
        builder.append(", qualityOptions=");
        builder.append(this.qualityOptions);
        builder.append(", currentQualityId=");
        builder.append(this.currentQualityId);
        // playSessionId and videoCacheIdentity are written through BuilderHelper.appendPairs,
        // which receives each label together with its value.
        BuilderHelper.appendPairs(builder, ", playSessionId=", this.playSessionId, ", videoCacheIdentity=", this.videoCacheIdentity);
        builder.append(", sourceKind=");
        builder.append(this.sourceKind);
        builder.append(", badges=");
        builder.append(this.badges);
        builder.append(")");
        return builder.toString();
    }
}
