/*
 * Describes one playable quality option as an immutable value: identity strings, optional video
 * facts, HDR and audio flags, stream lists and badges. toBundle turns it into an Android Bundle
 * whose keys match the field names. It leaves out null optional values and empty stream lists.
 * equals, hashCode and toString cover every field, so options built from the same values compare
 * equal, hash equally and print the same.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class LaunchQualityOption {
    /**
     * id, label, url and sourceKind are compared with equals() and hashed directly, so they must
     * be non-null. videoCacheIdentity is compared with the null-safe helper.
     */
    public final String id;
    public final String label;
    public final String url;
    public final String videoCacheIdentity;
    public final String sourceKind;

    /**
     * Optional media facts: null means unknown. toBundle leaves the key out rather than writing a
     * default value.
     */
    public final Integer width;
    public final Integer height;
    public final Double frameRate;
    public final Long size;
    public final String sourceName;
    public final String container;

    /**
     * The flags are plain booleans and are always written to the bundle, false values included.
     */
    public final boolean isHdr;
    public final String hdrType;
    public final boolean isSdr;
    public final String pixelFormat;
    public final Integer videoBitDepth;
    public final String videoRange;

    public final boolean hasDolbyVision;
    public final boolean hasDolbyAtmos;
    /**
     * Both stream lists and badges must be non-null, because toBundle iterates them and equals
     * calls their equals.
     */
    public final List<AudioStream> audioStreams;
    public final List<EmbeddedSubtitleStream> embeddedSubtitleStreams;

    /**
     * A primitive, so it is always present and always written with putLong.
     */
    public final long bitrate;
    public final List<Badge> badges;

    /**
     * Parameter order differs from field order. bitrate comes fourth, videoRange comes before the
     * four flags, and videoBitDepth, hdrType and pixelFormat come last. Many adjacent parameters
     * share a type, so swapping two of them still compiles.
     */
    public LaunchQualityOption(String id, String label, String url, long bitrate, Integer width,
                               Integer height, Double frameRate, Long size, String sourceName, String container, String videoRange,
                               boolean isHdr, boolean isSdr, boolean hasDolbyVision, boolean hasDolbyAtmos,
                               List<AudioStream> audioStreams, List<EmbeddedSubtitleStream> embeddedSubtitleStreams, String videoCacheIdentity,
                               String sourceKind, List<Badge> badges, Integer videoBitDepth, String hdrType,
                               String pixelFormat) {
        this.id = id;
        this.label = label;
        this.url = url;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.size = size;
        this.sourceName = sourceName;
        this.container = container;
        this.videoRange = videoRange;
        this.isHdr = isHdr;
        this.isSdr = isSdr;
        this.hasDolbyVision = hasDolbyVision;
        this.hasDolbyAtmos = hasDolbyAtmos;
        this.audioStreams = audioStreams;
        this.embeddedSubtitleStreams = embeddedSubtitleStreams;
        this.videoCacheIdentity = videoCacheIdentity;
        this.sourceKind = sourceKind;
        this.badges = badges;
        this.videoBitDepth = videoBitDepth;
        this.hdrType = hdrType;
        this.pixelFormat = pixelFormat;
    }

    /**
     * The Bundle holds only platform types: strings, numbers, booleans, one JSON string and lists
     * of nested Bundles.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("id", this.id);
        result.putString("label", this.label);
        result.putString("url", this.url);

        List<Badge> badges = this.badges;
        // The helper's result is used only as the list's initial capacity.
        ArrayList badgeValues = new ArrayList<>(CollectionSizes.sizeOrDefault(badges, 10));
        for (Badge badge : badges) {
            badgeValues.add(badge.value);
        }
        // Badges are reduced to their value fields and stored as the text of one JSON array. An
        // empty badge list still writes [].
        result.putString("badges", new JSONArray(badgeValues).toString());

        // These keys are written even when the value is null, unlike the optional fields below, so
        // they are always present.
        result.putString("videoCacheIdentity", this.videoCacheIdentity);
        result.putString("sourceKind", this.sourceKind);

        result.putLong("bitrate", this.bitrate);

        // Each optional value is written only when it is non-null, so a reader must treat a
        // missing key as null, not as zero.
        Number width = this.width;
        if (width != null) result.putInt("width", width.intValue());

        Number height = this.height;
        if (height != null) result.putInt("height", height.intValue());

        Number frameRate = this.frameRate;
        if (frameRate != null) result.putDouble("frameRate", frameRate.doubleValue());

        Number size = this.size;
        if (size != null) result.putLong("size", size.longValue());

        String sourceName = this.sourceName;
        if (sourceName != null) result.putString("sourceName", sourceName);

        String container = this.container;
        if (container != null) result.putString("container", container);

        String videoRange = this.videoRange;
        if (videoRange != null) result.putString("videoRange", videoRange);

        Number videoBitDepth = this.videoBitDepth;
        if (videoBitDepth != null) result.putInt("videoBitDepth", videoBitDepth.intValue());

        String hdrType = this.hdrType;
        if (hdrType != null) result.putString("hdrType", hdrType);

        String pixelFormat = this.pixelFormat;
        if (pixelFormat != null) result.putString("pixelFormat", pixelFormat);

        result.putBoolean("isHdr", this.isHdr);
        result.putBoolean("isSdr", this.isSdr);
        result.putBoolean("hasDolbyVision", this.hasDolbyVision);
        result.putBoolean("hasDolbyAtmos", this.hasDolbyAtmos);

        // Each stream is converted with its own toBundle, and the list is stored only when
        // non-empty. A reader therefore sees an empty list and an absent key the same way.
        List audioStreams = this.audioStreams;
        if (!audioStreams.isEmpty()) {
            ArrayList mappedDestination = new ArrayList<>(CollectionSizes.sizeOrDefault(audioStreams, 10));
            Iterator iterator = audioStreams.iterator();
            while (iterator.hasNext()) {
                mappedDestination.add(((AudioStream) iterator.next()).toBundle());
            }
            result.putParcelableArrayList("audioStreams", new ArrayList<>(mappedDestination));
        }

        List subtitleStreams = this.embeddedSubtitleStreams;
        if (!subtitleStreams.isEmpty()) {
            ArrayList mappedDestination = new ArrayList<>(CollectionSizes.sizeOrDefault(subtitleStreams, 10));
            Iterator iterator = subtitleStreams.iterator();
            while (iterator.hasNext()) {
                mappedDestination.add(((EmbeddedSubtitleStream) iterator.next()).toBundle());
            }
            result.putParcelableArrayList("embeddedSubtitleStreams", new ArrayList<>(mappedDestination));
        }

        return result;
    }

    /**
     * Compares every field: primitives by value, the required strings and lists with equals, and
     * nullable fields through the null-safe helper. A new field must be added both here and in
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LaunchQualityOption) {
                LaunchQualityOption launchQualityoption = (LaunchQualityOption) other;
                return this.id.equals(launchQualityoption.id) && this.label.equals(launchQualityoption.label) && this.url.equals(launchQualityoption.url) && this.bitrate == launchQualityoption.bitrate && Objects2.areEqual(this.width, launchQualityoption.width) && Objects2.areEqual(this.height, launchQualityoption.height) && Objects2.areEqual(this.frameRate, launchQualityoption.frameRate) && Objects2.areEqual(this.size, launchQualityoption.size) && Objects2.areEqual(this.sourceName, launchQualityoption.sourceName) && Objects2.areEqual(this.container, launchQualityoption.container) && Objects2.areEqual(this.videoRange, launchQualityoption.videoRange) && this.isHdr == launchQualityoption.isHdr && this.isSdr == launchQualityoption.isSdr && this.hasDolbyVision == launchQualityoption.hasDolbyVision && this.hasDolbyAtmos == launchQualityoption.hasDolbyAtmos && this.audioStreams.equals(launchQualityoption.audioStreams) && this.embeddedSubtitleStreams.equals(launchQualityoption.embeddedSubtitleStreams) && Objects2.areEqual(this.videoCacheIdentity, launchQualityoption.videoCacheIdentity) && this.sourceKind.equals(launchQualityoption.sourceKind) && this.badges.equals(launchQualityoption.badges) && Objects2.areEqual(this.videoBitDepth, launchQualityoption.videoBitDepth) && Objects2.areEqual(this.hdrType, launchQualityoption.hdrType) && Objects2.areEqual(this.pixelFormat, launchQualityoption.pixelFormat);
            } else return false;
        } else return true;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal options get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = StringHashes.mixString(result * 31, 31, this.label);
        result = StringHashes.mixString(result, 31, this.url);
        result = StringBuilders.mixLong(this.bitrate, result, 31);

        Integer width = this.width;
        // A null field adds 0 before the multiply. With result 2 and width null, this gives (2 +
        // 0) * 31 = 62.
        result = (result + (width == null ? 0 : width.hashCode())) * 31;

        Integer height = this.height;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;

        Double frameRate = this.frameRate;
        result = (result + (frameRate == null ? 0 : frameRate.hashCode())) * 31;

        Long size = this.size;
        result = (result + (size == null ? 0 : size.hashCode())) * 31;

        String sourceName = this.sourceName;
        result = (result + (sourceName == null ? 0 : sourceName.hashCode())) * 31;

        String container = this.container;
        result = (result + (container == null ? 0 : container.hashCode())) * 31;

        String videoRange = this.videoRange;
        result = (result + (videoRange == null ? 0 : videoRange.hashCode())) * 31;

        // The four flags are folded innermost first: isHdr, then isSdr, hasDolbyVision and
        // hasDolbyAtmos.
        result = HashUtil.mixBoolean(
                HashUtil.mixBoolean(
                        HashUtil.mixBoolean(HashUtil.mixBoolean(result, 31, this.isHdr), 31, this.isSdr),
                        31, this.hasDolbyVision),
                31, this.hasDolbyAtmos);

        result = HashUtil.mixHash(this.audioStreams, result, 31);
        result = HashUtil.mixHash(this.embeddedSubtitleStreams, result, 31);

        String videoCacheIdentity = this.videoCacheIdentity;
        result = (result + (videoCacheIdentity == null ? 0 : videoCacheIdentity.hashCode())) * 31;

        result = StringHashes.mixString(result, 31, this.sourceKind);
        result = HashUtil.mixHash(this.badges, result, 31);

        Integer videoBitDepth = this.videoBitDepth;
        result = (result + (videoBitDepth == null ? 0 : videoBitDepth.hashCode())) * 31;

        String hdrType = this.hdrType;
        result = (result + (hdrType == null ? 0 : hdrType.hashCode())) * 31;

        String pixelFormat = this.pixelFormat;
        // The last field is added without a trailing multiply.
        return result + (pixelFormat == null ? 0 : pixelFormat.hashCode());
    }

    /**
     * Prints every field in constructor parameter order, with null for absent values.
     */
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.startBuilder(
                "LaunchQualityOption(id=", this.id, ", label=", this.label, ", url=");
        sb.append(this.url);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", frameRate=");
        sb.append(this.frameRate);
        sb.append(", size=");
        sb.append(this.size);
        HashUtil.appendFields(sb, ", sourceName=", this.sourceName, ", container=", this.container);
        sb.append(", videoRange=");
        sb.append(this.videoRange);
        sb.append(", isHdr=");
        sb.append(this.isHdr);
        sb.append(", isSdr=");
        sb.append(this.isSdr);
        sb.append(", hasDolbyVision=");
        sb.append(this.hasDolbyVision);
        sb.append(", hasDolbyAtmos=");
        sb.append(this.hasDolbyAtmos);
        sb.append(", audioStreams=");
        sb.append(this.audioStreams);
        sb.append(", embeddedSubtitleStreams=");
        sb.append(this.embeddedSubtitleStreams);
        sb.append(", videoCacheIdentity=");
        sb.append(this.videoCacheIdentity);
        sb.append(", sourceKind=");
        sb.append(this.sourceKind);
        sb.append(", badges=");
        sb.append(this.badges);
        sb.append(", videoBitDepth=");
        sb.append(this.videoBitDepth);
        sb.append(", hdrType=");
        sb.append(this.hdrType);
        return StringBuilders.appendAndBuild(sb, ", pixelFormat=", this.pixelFormat, ")");
    }
}
