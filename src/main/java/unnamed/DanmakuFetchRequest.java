/*
 * Immutable description of one request for danmaku for a media item: source, title, type, item,
 * episode, series and resource identifiers, plus optional season and episode numbers. Every
 * instance gets a fresh random requestId, and equals, hashCode and toString all include it, so two
 * requests built from identical arguments are not equal unless their UUIDs happen to collide.
 */
package unnamed;

import java.util.UUID;

public final class DanmakuFetchRequest {
    /**
     * Random UUID string made in the constructor; it is never null.
     */
    public final String requestId;

    public final String mediaSourceId;

    public final String mediaTitle;

    public final String mediaType;

    public final String mediaItemId;

    public final String episodeId;

    public final String seriesId;

    public final String resourceId;

    public final String episodeTitle;

    public final Integer seasonNumber;

    public final Integer episodeNumber;

    /**
     * mediaItemId must be non-null, because its getClass call throws NullPointerException before
     * any field is set; the other strings and both Integers are stored as given, null included.
     */
    public DanmakuFetchRequest(String mediaSourceId, String mediaTitle, String mediaType, String mediaItemId, String episodeId, String seriesId, String resourceId, String episodeTitle, Integer seasonNumber, Integer episodeNumber) {
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        mediaItemId.getClass();
        this.requestId = uuid;
        this.mediaSourceId = mediaSourceId;
        this.mediaTitle = mediaTitle;
        this.mediaType = mediaType;
        this.mediaItemId = mediaItemId;
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.resourceId = resourceId;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuFetchRequest)) {
            return false;
        }
        DanmakuFetchRequest danmakuFetchRequest = (DanmakuFetchRequest) obj;
        // requestId and mediaType are compared with equals directly, so this side needs them
        // non-null; the remaining fields go through CertUtil.areEqual.
        return this.requestId.equals(danmakuFetchRequest.requestId) && CertUtil.areEqual(this.mediaSourceId, danmakuFetchRequest.mediaSourceId) && CertUtil.areEqual(this.mediaTitle, danmakuFetchRequest.mediaTitle) && this.mediaType.equals(danmakuFetchRequest.mediaType) && CertUtil.areEqual(this.mediaItemId, danmakuFetchRequest.mediaItemId) && CertUtil.areEqual(this.episodeId, danmakuFetchRequest.episodeId) && CertUtil.areEqual(this.seriesId, danmakuFetchRequest.seriesId) && CertUtil.areEqual(this.resourceId, danmakuFetchRequest.resourceId) && CertUtil.areEqual(this.episodeTitle, danmakuFetchRequest.episodeTitle) && CertUtil.areEqual(this.seasonNumber, danmakuFetchRequest.seasonNumber) && CertUtil.areEqual(this.episodeNumber, danmakuFetchRequest.episodeNumber);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order, where each null field adds 0 before the
        // next multiply; mediaType and mediaItemId are folded in through FloatHashing.mixHash
        // instead of a plain hashCode.
        int iHashCode = this.requestId.hashCode() * 31;
        String str = this.mediaSourceId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.mediaTitle;
        int typedHash = FloatHashing.mixHash(FloatHashing.mixHash((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.mediaType), 31, this.mediaItemId);
        String str3 = this.episodeId;
        int iHashCode3 = (typedHash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.seriesId;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.resourceId;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.episodeTitle;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Integer num = this.seasonNumber;
        int iHashCode7 = (iHashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.episodeNumber;
        return iHashCode7 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; seasonNumber and episodeNumber print as null
        // when absent, since StringBuilder.append of a null object writes null.
        StringBuilder builder = HashUtil.newBuilder("DanmakuFetchRequest(requestId=", this.requestId, ", mediaSourceId=", this.mediaSourceId, ", mediaTitle=");
        BuilderHelper.appendFields(builder, this.mediaTitle, ", mediaType=", this.mediaType, ", mediaItemId=");
        BuilderHelper.appendFields(builder, this.mediaItemId, ", episodeId=", this.episodeId, ", seriesId=");
        BuilderHelper.appendFields(builder, this.seriesId, ", resourceId=", this.resourceId, ", episodeTitle=");
        builder.append(this.episodeTitle);
        builder.append(", seasonNumber=");
        builder.append(this.seasonNumber);
        builder.append(", episodeNumber=");
        builder.append(this.episodeNumber);
        builder.append(")");
        return builder.toString();
    }
}
