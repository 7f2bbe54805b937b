/*
 * Immutable value describing one episode to start: source url and headers, start position and
 * duration, player settings, audio and subtitle choices, cache identity, source kind and a
 * keyframe flag. equals compares all seventeen fields in declaration order, hashCode chains their
 * hashes with 31, and toString prints them under the label MediaInitRequest. Three constructors
 * feed one canonical constructor, which null-checks url, headers, externalSubtitles and
 * sourceKind. A shorter form drops the language hints and keyframeStart, and a mask form fills in
 * defaults for the arguments whose bits are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreparedEpisode {
    public final String url;
    public final Map headers;
    /**
     * Has no mask bit, so every constructor takes it exactly as passed.
     */
    public final long startPositionMs;
    /**
     * Set to 0 when mask bit 8 is on.
     */
    public final long durationMs;
    /**
     * May be null. It is compared whole in equals but hashed through its options field.
     */
    public final PlayerSettings settings;
    public final String episodeId;
    public final List externalSubtitles;
    public final Integer selectedExternalSubtitleStreamIndex;
    public final boolean hasExplicitAudioSelection;
    public final boolean hasExplicitSubtitleSelection;
    public final String audioLanguageHint;
    public final String subtitleLanguageHint;
    public final Integer selectedEmbeddedAudioOrdinal;
    public final Integer selectedEmbeddedSubtitleOrdinal;
    public final String videoCacheIdentity;
    /**
     * Never null. Mask bit 0x8000 replaces it with auto.
     */
    public final String sourceKind;
    /**
     * Only the full constructor can set this true; the other two always pass false.
     */
    public final boolean keyframeStart;

    public PreparedEpisode(String url, Map headers, long startPositionMs, long durationMs, PlayerSettings settings, String episodeId, List externalSubtitles, Integer selectedExternalSubtitleStreamIndex, boolean hasExplicitAudioSelection, boolean hasExplicitSubtitleSelection, String audioLanguageHint, String subtitleLanguageHint, Integer selectedEmbeddedAudioOrdinal, Integer selectedEmbeddedSubtitleOrdinal, String videoCacheIdentity, String sourceKind, boolean keyframeStart) {
        // getClass throws NullPointerException on null, so these four references are guaranteed
        // non-null. All other object fields may be null.
        url.getClass();
        headers.getClass();
        externalSubtitles.getClass();
        sourceKind.getClass();
        this.url = url;
        this.headers = headers;
        this.startPositionMs = startPositionMs;
        this.durationMs = durationMs;
        this.settings = settings;
        this.episodeId = episodeId;
        this.externalSubtitles = externalSubtitles;
        this.selectedExternalSubtitleStreamIndex = selectedExternalSubtitleStreamIndex;
        this.hasExplicitAudioSelection = hasExplicitAudioSelection;
        this.hasExplicitSubtitleSelection = hasExplicitSubtitleSelection;
        this.audioLanguageHint = audioLanguageHint;
        this.subtitleLanguageHint = subtitleLanguageHint;
        this.selectedEmbeddedAudioOrdinal = selectedEmbeddedAudioOrdinal;
        this.selectedEmbeddedSubtitleOrdinal = selectedEmbeddedSubtitleOrdinal;
        this.videoCacheIdentity = videoCacheIdentity;
        this.sourceKind = sourceKind;
        this.keyframeStart = keyframeStart;
    }

    // The form the Kotlin callers use: no language hints, and keyframeStart false.
    public PreparedEpisode(String url, Map headers, long startPositionMs, long durationMs, PlayerSettings settings, String episodeId, List externalSubtitles, Integer selectedExternalSubtitleStreamIndex, boolean hasExplicitAudioSelection, boolean hasExplicitSubtitleSelection, Integer selectedEmbeddedAudioOrdinal, Integer selectedEmbeddedSubtitleOrdinal, String videoCacheIdentity, String sourceKind) {
        this(url, headers, startPositionMs, durationMs, settings, episodeId, externalSubtitles, selectedExternalSubtitleStreamIndex, hasExplicitAudioSelection, hasExplicitSubtitleSelection, null, null, selectedEmbeddedAudioOrdinal, selectedEmbeddedSubtitleOrdinal, videoCacheIdentity, sourceKind, false);
    }

    // Bits in mask select default values for the corresponding arguments.
    public PreparedEpisode(String str, Map map, long j, long j2, PlayerSettings playerSettings, String str2, ArrayList arrayList, Integer num, boolean z, boolean z2, Integer num2, Integer num3, String str3, String str4, int mask) {
        // Bit 2 gives an empty headers map, 8 gives duration 0, 0x40 an empty subtitle list, 0x100
        // and 0x200 false flags, 0x8000 sourceKind auto. Bits 0x10, 0x20, 0x80, 0x1000, 0x2000 and
        // 0x4000 null out their arguments. Bits 1, 4, 0x400 and 0x800 are never tested. A set bit
        // ignores its argument, so mask 0x8002 with a null map and null kind still passes the null
        // checks, giving empty headers and kind auto.
        this(str, (mask & 2) != 0 ? EmptyMapHolder.INSTANCE : map, j, (mask & 8) != 0 ? 0L : j2,
                (mask & 0x10) != 0 ? null : playerSettings, (mask & 0x20) != 0 ? null : str2,
                (mask & 0x40) != 0 ? EmptyList.INSTANCE : arrayList, (mask & 0x80) != 0 ? null : num,
                (mask & 0x100) != 0 ? false : z, (mask & 0x200) != 0 ? false : z2, null, null,
                (mask & 0x1000) != 0 ? null : num2, (mask & 0x2000) != 0 ? null : num3,
                (mask & 0x4000) != 0 ? null : str3, (mask & 0x8000) != 0 ? "auto" : str4, false);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PreparedEpisode)) {
            return false;
        }
        PreparedEpisode other = (PreparedEpisode) object;
        if (!Objects2.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Objects2.areEqual(this.headers, other.headers)) {
            return false;
        }
        if (this.startPositionMs != other.startPositionMs) {
            return false;
        }
        if (this.durationMs != other.durationMs) {
            return false;
        }
        // settings is compared whole here but hashed only through settings.options. Two settings
        // that are equal must therefore have equal options, or equal episodes could hash
        // differently.
        if (!Objects2.areEqual(this.settings, other.settings)) {
            return false;
        }
        if (!Objects2.areEqual(this.episodeId, other.episodeId)) {
            return false;
        }
        if (!Objects2.areEqual(this.externalSubtitles, other.externalSubtitles)) {
            return false;
        }
        if (!Objects2.areEqual(this.selectedExternalSubtitleStreamIndex, other.selectedExternalSubtitleStreamIndex)) {
            return false;
        }
        if (this.hasExplicitAudioSelection != other.hasExplicitAudioSelection) {
            return false;
        }
        if (this.hasExplicitSubtitleSelection != other.hasExplicitSubtitleSelection) {
            return false;
        }
        if (!Objects2.areEqual(this.audioLanguageHint, other.audioLanguageHint)) {
            return false;
        }
        if (!Objects2.areEqual(this.subtitleLanguageHint, other.subtitleLanguageHint)) {
            return false;
        }
        if (!Objects2.areEqual(this.selectedEmbeddedAudioOrdinal, other.selectedEmbeddedAudioOrdinal)) {
            return false;
        }
        if (!Objects2.areEqual(this.selectedEmbeddedSubtitleOrdinal, other.selectedEmbeddedSubtitleOrdinal)) {
            return false;
        }
        if (!Objects2.areEqual(this.videoCacheIdentity, other.videoCacheIdentity)) {
            return false;
        }
        if (!Objects2.areEqual(this.sourceKind, other.sourceKind)) {
            return false;
        }
        return this.keyframeStart == other.keyframeStart;
    }

    @Override
    public final int hashCode() {
        // url and headers are non-null by construction, so their hashes need no null branch.
        int hash = this.url.hashCode() * 31;
        // Each inline step adds a field's hash, or 0 for null, and multiplies by 31. For example,
        // h = url.hashCode()*31, then (headers.hashCode()+h)*31. The helper calls receive the
        // running hash and 31 as arguments.
        hash = (this.headers.hashCode() + hash) * 31;
        hash = StringBuilders.combineLong(this.startPositionMs, hash, 31);
        hash = StringBuilders.combineLong(this.durationMs, hash, 31);
        PlayerSettings settings = this.settings;
        // A null settings counts as 0. Otherwise its options hash stands in for it.
        hash = (hash + (settings == null ? 0 : settings.options.hashCode())) * 31;
        hash = (hash + (this.episodeId == null ? 0 : this.episodeId.hashCode())) * 31;
        hash = HashUtil.combineObject(this.externalSubtitles, hash, 31);
        Integer streamIndex = this.selectedExternalSubtitleStreamIndex;
        hash = HashUtil.combineBoolean(HashUtil.combineBoolean((hash + (streamIndex == null ? 0 : streamIndex.hashCode())) * 31, 31, this.hasExplicitAudioSelection), 31, this.hasExplicitSubtitleSelection);
        hash = (hash + (this.audioLanguageHint == null ? 0 : this.audioLanguageHint.hashCode())) * 31;
        hash = (hash + (this.subtitleLanguageHint == null ? 0 : this.subtitleLanguageHint.hashCode())) * 31;
        hash = (hash + (this.selectedEmbeddedAudioOrdinal == null ? 0 : this.selectedEmbeddedAudioOrdinal.hashCode())) * 31;
        hash = (hash + (this.selectedEmbeddedSubtitleOrdinal == null ? 0 : this.selectedEmbeddedSubtitleOrdinal.hashCode())) * 31;
        // videoCacheIdentity may be null and counts as 0. sourceKind is passed straight on because
        // it is never null.
        hash = StringHash.combineString((hash + (this.videoCacheIdentity != null ? this.videoCacheIdentity.hashCode() : 0)) * 31, 31, this.sourceKind);
        // keyframeStart, the last field, is added without a trailing multiply by 31.
        return Boolean.hashCode(this.keyframeStart) + hash;
    }

    @Override
    public final String toString() {
        // The label is MediaInitRequest, not the class name. Fields follow in declaration order as
        // name=value pairs.
        StringBuilder stringBuilder = new StringBuilder("MediaInitRequest(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", headers=");
        stringBuilder.append(this.headers);
        stringBuilder.append(", startPositionMs=");
        stringBuilder.append(this.startPositionMs);
        StringBuilders.appendLong(stringBuilder, ", durationMs=", this.durationMs, ", settings=");
        stringBuilder.append(this.settings);
        stringBuilder.append(", episodeId=");
        stringBuilder.append(this.episodeId);
        stringBuilder.append(", externalSubtitles=");
        stringBuilder.append(this.externalSubtitles);
        stringBuilder.append(", selectedExternalSubtitleStreamIndex=");
        stringBuilder.append(this.selectedExternalSubtitleStreamIndex);
        stringBuilder.append(", hasExplicitAudioSelection=");
        stringBuilder.append(this.hasExplicitAudioSelection);
        stringBuilder.append(", hasExplicitSubtitleSelection=");
        stringBuilder.append(this.hasExplicitSubtitleSelection);
        stringBuilder.append(", audioLanguageHint=");
        // appendStrings is handed audioLanguageHint's value, the next label,
        // subtitleLanguageHint's value and the label after that, which continues the same chain.
        HashUtil.appendStrings(stringBuilder, this.audioLanguageHint, ", subtitleLanguageHint=", this.subtitleLanguageHint, ", selectedEmbeddedAudioOrdinal=");
        stringBuilder.append(this.selectedEmbeddedAudioOrdinal);
        stringBuilder.append(", selectedEmbeddedSubtitleOrdinal=");
        stringBuilder.append(this.selectedEmbeddedSubtitleOrdinal);
        stringBuilder.append(", videoCacheIdentity=");
        HashUtil.appendStrings(stringBuilder, this.videoCacheIdentity, ", sourceKind=", this.sourceKind, ", keyframeStart=");
        return stringBuilder.append(this.keyframeStart).append(")").toString();
    }
}
