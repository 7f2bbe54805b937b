/*
 * Holds the data for one playback as final fields: URL and headers, source and quality choice,
 * start position and runtime, audio and subtitle streams with the selected indexes, skip markers,
 * chapters, cache identity, source kind and badges. equals and hashCode cover all twenty fields in
 * declaration order, so the two stay consistent. The nullable fields (currentQualityId,
 * playSessionId, skipMarkers, the three selected indexes, videoCacheIdentity) go through
 * CertUtil.areEqual and hash as 0 when null. url, headers, mediaSourceId, qualityOptions, the four
 * lists, sourceKind and badges are called directly and must be non-null on the receiver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResolvedPlayback {
    public final String url;
    public final Map headers;
    public final String mediaSourceId;
    public final long startPositionMs;
    public final boolean isDirectPlay;
    public final ArrayList qualityOptions;
    public final String currentQualityId;
    public final long runtimeMs;
    public final String playSessionId;
    public final SkipMarkers skipMarkers;
    public final List extraChapters;
    public final List externalSubtitles;
    public final List audioStreams;
    public final List embeddedSubtitleStreams;
    /**
     * The three selected indexes are boxed, so null is allowed; each hashes as 0 when null.
     */
    public final Integer selectedEmbeddedAudioOrdinal;
    public final Integer selectedEmbeddedSubtitleOrdinal;
    public final Integer selectedExternalSubtitleStreamIndex;
    public final String videoCacheIdentity;
    public final String sourceKind;
    public final ArrayList badges;

    /**
     * Stores each argument as given, with no copying and no checks, so the caller still shares the
     * map and lists, and later changes to them alter equals and hashCode.
     */
    public ResolvedPlayback(String url, Map headers, String mediaSourceId, long startPositionMs, boolean isDirectPlay, ArrayList qualityOptions, String currentQualityId, long runtimeMs, String playSessionId, SkipMarkers skipMarkers, List extraChapters, List externalSubtitles, List audioStreams, List embeddedSubtitleStreams, Integer selectedEmbeddedAudioOrdinal, Integer selectedEmbeddedSubtitleOrdinal, Integer selectedExternalSubtitleStreamIndex, String videoCacheIdentity, String sourceKind, ArrayList badges) {
        this.url = url;
        this.headers = headers;
        this.mediaSourceId = mediaSourceId;
        this.startPositionMs = startPositionMs;
        this.isDirectPlay = isDirectPlay;
        this.qualityOptions = qualityOptions;
        this.currentQualityId = currentQualityId;
        this.runtimeMs = runtimeMs;
        this.playSessionId = playSessionId;
        this.skipMarkers = skipMarkers;
        this.extraChapters = extraChapters;
        this.externalSubtitles = externalSubtitles;
        this.audioStreams = audioStreams;
        this.embeddedSubtitleStreams = embeddedSubtitleStreams;
        this.selectedEmbeddedAudioOrdinal = selectedEmbeddedAudioOrdinal;
        this.selectedEmbeddedSubtitleOrdinal = selectedEmbeddedSubtitleOrdinal;
        this.selectedExternalSubtitleStreamIndex = selectedExternalSubtitleStreamIndex;
        this.videoCacheIdentity = videoCacheIdentity;
        this.sourceKind = sourceKind;
        this.badges = badges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ResolvedPlayback)) {
            return false;
        }
        ResolvedPlayback v = (ResolvedPlayback)other;
        // Stops at the first field that differs. The longs and the boolean are compared with ==,
        // so the same url with startPositionMs 0 and 1000 gives unequal objects.
        return this.url.equals(v.url) && this.headers.equals(v.headers) && this.mediaSourceId.equals(v.mediaSourceId) && this.startPositionMs == v.startPositionMs && this.isDirectPlay == v.isDirectPlay && this.qualityOptions.equals(v.qualityOptions) && CertUtil.areEqual(this.currentQualityId, v.currentQualityId) && this.runtimeMs == v.runtimeMs && CertUtil.areEqual(this.playSessionId, v.playSessionId) && CertUtil.areEqual(this.skipMarkers, v.skipMarkers) && this.extraChapters.equals(v.extraChapters) && this.externalSubtitles.equals(v.externalSubtitles) && this.audioStreams.equals(v.audioStreams) && this.embeddedSubtitleStreams.equals(v.embeddedSubtitleStreams) && CertUtil.areEqual(this.selectedEmbeddedAudioOrdinal, v.selectedEmbeddedAudioOrdinal) && CertUtil.areEqual(this.selectedEmbeddedSubtitleOrdinal, v.selectedEmbeddedSubtitleOrdinal) && CertUtil.areEqual(this.selectedExternalSubtitleStreamIndex, v.selectedExternalSubtitleStreamIndex) && CertUtil.areEqual(this.videoCacheIdentity, v.videoCacheIdentity) && this.sourceKind.equals(v.sourceKind) && this.badges.equals(v.badges);
    }

    @Override
    public final int hashCode() {
        // Folds each field in with multiplier 31: its hash is added to the running result and the
        // sum is multiplied by 31, in some steps through helpers that take 31 as an argument.
        int result = this.url.hashCode() * 31;
        result = FloatHashing.hashString((this.headers.hashCode() + result) * 31, 31, this.mediaSourceId);
        result = HashUtil.mixBoolean(HashUtil.hashLong(this.startPositionMs, result, 31), 31, this.isDirectPlay);
        result = (this.qualityOptions.hashCode() + result) * 31;
        String currentQualityId = this.currentQualityId;
        // A null currentQualityId adds 0, so this step just multiplies the running result by 31.
        result = (result + ((currentQualityId == null) ? 0 : currentQualityId.hashCode())) * 31;
        result = HashUtil.hashLong(this.runtimeMs, result, 31);
        String playSessionId = this.playSessionId;
        result = (result + ((playSessionId == null) ? 0 : playSessionId.hashCode())) * 31;
        SkipMarkers skipMarkers = this.skipMarkers;
        result = (result + ((skipMarkers == null) ? 0 : skipMarkers.hashCode())) * 31;
        result = BuilderHelper.hashList(this.extraChapters, result, 31);
        result = BuilderHelper.hashList(this.externalSubtitles, result, 31);
        result = BuilderHelper.hashList(this.audioStreams, result, 31);
        result = BuilderHelper.hashList(this.embeddedSubtitleStreams, result, 31);
        Integer selectedEmbeddedAudioOrdinal = this.selectedEmbeddedAudioOrdinal;
        result = (result + ((selectedEmbeddedAudioOrdinal == null) ? 0 : selectedEmbeddedAudioOrdinal.hashCode())) * 31;
        Integer selectedEmbeddedSubtitleOrdinal = this.selectedEmbeddedSubtitleOrdinal;
        result = (result + ((selectedEmbeddedSubtitleOrdinal == null) ? 0 : selectedEmbeddedSubtitleOrdinal.hashCode())) * 31;
        Integer selectedExternalSubtitleStreamIndex = this.selectedExternalSubtitleStreamIndex;
        result = (result + ((selectedExternalSubtitleStreamIndex == null) ? 0 : selectedExternalSubtitleStreamIndex.hashCode())) * 31;
        String videoCacheIdentity = this.videoCacheIdentity;
        // videoCacheIdentity is added and multiplied here, then sourceKind is folded in by
        // hashString with the same multiplier.
        result = FloatHashing.hashString((result + ((videoCacheIdentity == null) ? 0 : videoCacheIdentity.hashCode())) * 31, 31, this.sourceKind);
        // badges is added last with no final multiply.
        return this.badges.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Builds a single line ResolvedPlayback(url=..., ..., badges=...) with fields in
        // declaration order; values appended directly print null as "null".
        final StringBuilder sb = new StringBuilder("ResolvedPlayback(url=");
        sb.append(this.url);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(", mediaSourceId=");
        sb.append(this.mediaSourceId);
        sb.append(", startPositionMs=");
        sb.append(this.startPositionMs);
        sb.append(", isDirectPlay=");
        sb.append(this.isDirectPlay);
        sb.append(", qualityOptions=");
        sb.append(this.qualityOptions);
        // The ", runtimeMs=" label is passed to this call, and the next line appends only the
        // value.
        HashUtil.appendField(sb, ", currentQualityId=", this.currentQualityId, ", runtimeMs=");
        sb.append(this.runtimeMs);
        sb.append(", playSessionId=");
        sb.append(this.playSessionId);
        sb.append(", skipMarkers=");
        sb.append(this.skipMarkers);
        sb.append(", extraChapters=");
        sb.append(this.extraChapters);
        sb.append(", externalSubtitles=");
        sb.append(this.externalSubtitles);
        sb.append(", audioStreams=");
        sb.append(this.audioStreams);
        sb.append(", embeddedSubtitleStreams=");
        sb.append(this.embeddedSubtitleStreams);
        sb.append(", selectedEmbeddedAudioOrdinal=");
        sb.append(this.selectedEmbeddedAudioOrdinal);
        sb.append(", selectedEmbeddedSubtitleOrdinal=");
        sb.append(this.selectedEmbeddedSubtitleOrdinal);
        sb.append(", selectedExternalSubtitleStreamIndex=");
        sb.append(this.selectedExternalSubtitleStreamIndex);
        BuilderHelper.appendFields(sb, ", videoCacheIdentity=", this.videoCacheIdentity, ", sourceKind=", this.sourceKind);
        return sb.append(", badges=").append(this.badges).append(")").toString();
    }
}
