/*
 * Bundles everything a player screen needs at start-up and turns it into Android intent extras.
 * Callers either construct it directly or derive a variant through copy, which takes each field
 * from a source instance or from a new argument according to bit flags; withKernel uses copy to
 * swap only the kernel pair. writeTo first stores the whole object in the static inMemoryPayload
 * slot under a fresh random token. It then writes a flattened Bundle of the fields, plus that
 * token, into the intent. Along the way some lists are trimmed or left out, and nulls become
 * sentinel numbers, absent keys or null strings depending on the field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds everything the player needs at launch; writeTo flattens it into intent extras.
 * mediaItem, imageHeaders, chapters, episodes, audioStreams, embeddedSubtitleStreams,
 * nativeStrings and playerSettings must be non-null, because equals, hashCode and writeTo
 * call methods on them without a null check.
 */
public final class PlayerLaunchPayload {
    // Kept in memory; the intent only carries its token.
    public static Pair2 inMemoryPayload;
    /**
     * Compared with equals and hashed without a null check. writeTo also uses it as the second id
     * to match when it searches the episodes for the window centre.
     */
    public final String mediaItem;
    public final String currentSeasonId;
    /**
     * First id tried when writeTo searches the episodes. A null value never matches, because
     * String.equals(null) returns false, so the search falls back to mediaItem.
     */
    public final String currentEpisodeId;
    /**
     * copy has no argument for this field. With flag bit 8 clear it becomes false; with the bit
     * set it keeps the source value.
     */
    public final boolean startFromBeginning;
    /**
     * A null value is written as Long.MIN_VALUE under "startPositionMs", so readers see that
     * sentinel rather than an absent key.
     */
    public final Long startPositionMs;
    public final String mediaSourceId;
    /**
     * This field, the next three and seasonNumber and episodeNumber are written as
     * Integer.MIN_VALUE when null.
     */
    public final Integer audioStreamIndex;
    public final Integer subtitleStreamIndex;
    public final Integer selectedEmbeddedAudioOrdinal;
    public final Integer selectedEmbeddedSubtitleOrdinal;
    /**
     * copy has no argument for this field, so every copy keeps the source's title.
     */
    public final String mediaTitle;
    public final String episodeTitle;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    /**
     * When non-null, written as a nested "playbackInfo" Bundle in which only the current quality
     * option keeps its list data.
     */
    public final LaunchPlaybackInfo playbackInfo;
    /**
     * Always taken from the source in copy; when non-null it is nested under "downloadItem".
     */
    public final DownloadItem downloadItem;
    /**
     * Written through its own toBundle only when non-null; otherwise the key is absent.
     */
    public final SkipMarkers skipMarkers;
    public final String seriesId;
    public final String resourceId;
    /**
     * Paired with kernelHandoff; withKernel replaces exactly these two fields and nothing else.
     */
    public final String kernel;
    /**
     * When non-null, nested under "kernelHandoff"; null language fields inside it are left out
     * rather than written as null.
     */
    public final KernelHandoff kernelHandoff;
    public final String mediaLogoUrl;
    public final String coverImageUrl;
    public final String resourceType;
    public final String resourceLogoUrl;
    public final String resourceName;
    /**
     * Sent as a nested Bundle only when it has entries; an empty map leaves the "imageHeaders" key
     * out.
     */
    public final Map imageHeaders;
    /**
     * Written at top level, while playbackInfo writes its own playSessionId inside its nested
     * Bundle.
     */
    public final String playSessionId;
    /**
     * Written only when greater than zero. Zero or a negative value leaves "runtimeMs" out of the
     * extras.
     */
    public final long runtimeMs;
    /**
     * When non-null, nested under "mediaMetadata" as a Bundle of scalar values.
     */
    public final LaunchMediaMetadata mediaMetadata;
    /**
     * When non-null, nested under "mediaDetails" with description, rating, release date and an
     * optional cast list.
     */
    public final MediaDetails mediaDetails;
    /**
     * Each chapter goes out through its own toBundle, and only when the list is non-empty.
     */
    public final List chapters;
    /**
     * At most 101 entries reach the intent, taken from a window around the current episode.
     */
    public final List episodes;
    /**
     * Each stream goes out through its own toBundle; an empty list leaves the key absent.
     */
    public final List audioStreams;
    public final List embeddedSubtitleStreams;
    /**
     * Sent as a nested Bundle, and only when non-empty.
     */
    public final Map nativeStrings;
    /**
     * Serialized as JSON object text under "playerSettings" rather than as a Bundle, and only when
     * non-empty.
     */
    public final Map playerSettings;
    /**
     * Always written, even when false. copy always keeps the source value.
     */
    public final boolean crossServerEligible;

    /**
     * Stores each argument reference as given, with no copying and no null checks. Lists and maps
     * therefore stay shared with the caller, and later changes to them show up in equals, hashCode
     * and writeTo.
     */
    public PlayerLaunchPayload(String mediaItem, String currentSeasonId, String currentEpisodeId, boolean startFromBeginning, Long startPositionMs, String mediaSourceId, Integer audioStreamIndex, Integer subtitleStreamIndex, Integer selectedEmbeddedAudioOrdinal, Integer selectedEmbeddedSubtitleOrdinal, String mediaTitle, String episodeTitle, Integer seasonNumber, Integer episodeNumber, LaunchPlaybackInfo playbackInfo, DownloadItem downloadItem, SkipMarkers skipMarkers, String seriesId, String resourceId, String kernel, KernelHandoff kernelHandoff, String mediaLogoUrl, String coverImageUrl, String resourceType, String resourceLogoUrl, String resourceName, Map imageHeaders, String playSessionId, long runtimeMs, LaunchMediaMetadata mediaMetadata, MediaDetails mediaDetails, List chapters, List episodes, List audioStreams, List embeddedSubtitleStreams, Map nativeStrings, Map playerSettings, boolean crossServerEligible) {
        this.mediaItem = mediaItem;
        this.currentSeasonId = currentSeasonId;
        this.currentEpisodeId = currentEpisodeId;
        this.startFromBeginning = startFromBeginning;
        this.startPositionMs = startPositionMs;
        this.mediaSourceId = mediaSourceId;
        this.audioStreamIndex = audioStreamIndex;
        this.subtitleStreamIndex = subtitleStreamIndex;
        this.selectedEmbeddedAudioOrdinal = selectedEmbeddedAudioOrdinal;
        this.selectedEmbeddedSubtitleOrdinal = selectedEmbeddedSubtitleOrdinal;
        this.mediaTitle = mediaTitle;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.playbackInfo = playbackInfo;
        this.downloadItem = downloadItem;
        this.skipMarkers = skipMarkers;
        this.seriesId = seriesId;
        this.resourceId = resourceId;
        this.kernel = kernel;
        this.kernelHandoff = kernelHandoff;
        this.mediaLogoUrl = mediaLogoUrl;
        this.coverImageUrl = coverImageUrl;
        this.resourceType = resourceType;
        this.resourceLogoUrl = resourceLogoUrl;
        this.resourceName = resourceName;
        this.imageHeaders = imageHeaders;
        this.playSessionId = playSessionId;
        this.runtimeMs = runtimeMs;
        this.mediaMetadata = mediaMetadata;
        this.mediaDetails = mediaDetails;
        this.chapters = chapters;
        this.episodes = episodes;
        this.audioStreams = audioStreams;
        this.embeddedSubtitleStreams = embeddedSubtitleStreams;
        this.nativeStrings = nativeStrings;
        this.playerSettings = playerSettings;
        this.crossServerEligible = crossServerEligible;
    }

    // A set bit in the flags keeps the value of the source instead of the argument.
    public static PlayerLaunchPayload copy(PlayerLaunchPayload source, String mediaItem, String currentSeasonId, String currentEpisodeId, Long startPositionMs, String mediaSourceId, Integer audioStreamIndex, Integer subtitleStreamIndex, Integer selectedEmbeddedAudioOrdinal, Integer selectedEmbeddedSubtitleOrdinal, String episodeTitle, Integer seasonNumber, Integer episodeNumber, LaunchPlaybackInfo playbackInfo, SkipMarkers skipMarkers, String seriesId, String resourceId, String kernel, KernelHandoff kernelHandoff, String resourceType, String resourceLogoUrl, String resourceName, String playSessionId, long runtimeMs, List chapters, List episodes, List audioStreams, List embeddedSubtitleStreams, int changedFlags, int changedFlags2) {
        // Each bit matches a field's position in constructor order: bit 0 is mediaItem, bit 1 is
        // currentSeasonId, and so on. For example, changedFlags 5 (bits 0 and 2) keeps
        // source.mediaItem and source.currentEpisodeId and takes currentSeasonId from the
        // argument.
        String mediaItem2 = (changedFlags & 1) != 0 ? source.mediaItem : mediaItem;
        String currentSeasonId2 = (changedFlags & 2) != 0 ? source.currentSeasonId : currentSeasonId;
        String currentEpisodeId2 = (changedFlags & 4) != 0 ? source.currentEpisodeId : currentEpisodeId;
        // There is no argument for this field, so a clear bit 8 yields false instead of an
        // argument value.
        boolean startFromBeginning = (changedFlags & 8) != 0 ? source.startFromBeginning : false;
        Long startPositionMs2 = (changedFlags & 16) != 0 ? source.startPositionMs : startPositionMs;
        String mediaSourceId2 = (changedFlags & 32) != 0 ? source.mediaSourceId : mediaSourceId;
        Integer audioStreamIndex2 = (changedFlags & 64) != 0 ? source.audioStreamIndex : audioStreamIndex;
        Integer subtitleStreamIndex2 = (changedFlags & 128) != 0 ? source.subtitleStreamIndex : subtitleStreamIndex;
        Integer selectedEmbeddedAudioOrdinal2 = (changedFlags & 256) != 0 ? source.selectedEmbeddedAudioOrdinal : selectedEmbeddedAudioOrdinal;
        Integer selectedEmbeddedSubtitleOrdinal2 = (changedFlags & 512) != 0 ? source.selectedEmbeddedSubtitleOrdinal : selectedEmbeddedSubtitleOrdinal;
        // mediaTitle, downloadItem, mediaLogoUrl, coverImageUrl, imageHeaders, mediaMetadata,
        // mediaDetails, nativeStrings, playerSettings and crossServerEligible have no argument.
        // They always come from source whatever the flags say, and their bits, such as 1024 here,
        // are never read.
        String mediaTitle = source.mediaTitle;
        String episodeTitle2 = (changedFlags & 2048) != 0 ? source.episodeTitle : episodeTitle;
        Integer seasonNumber2 = (changedFlags & 4096) != 0 ? source.seasonNumber : seasonNumber;
        Integer episodeNumber2 = (changedFlags & 8192) != 0 ? source.episodeNumber : episodeNumber;
        LaunchPlaybackInfo playbackInfo2 = (changedFlags & 16384) != 0 ? source.playbackInfo : playbackInfo;
        DownloadItem downloadItem = source.downloadItem;
        SkipMarkers skipMarkers2 = (65536 & changedFlags) != 0 ? source.skipMarkers : skipMarkers;
        String seriesId2 = (131072 & changedFlags) != 0 ? source.seriesId : seriesId;
        String resourceId2 = (262144 & changedFlags) != 0 ? source.resourceId : resourceId;
        String kernel2 = (524288 & changedFlags) != 0 ? source.kernel : kernel;
        KernelHandoff kernelHandoff2 = (1048576 & changedFlags) != 0 ? source.kernelHandoff : kernelHandoff;
        String mediaLogoUrl = source.mediaLogoUrl;
        String coverImageUrl = source.coverImageUrl;
        String resourceType2 = (8388608 & changedFlags) != 0 ? source.resourceType : resourceType;
        String resourceLogoUrl2 = (16777216 & changedFlags) != 0 ? source.resourceLogoUrl : resourceLogoUrl;
        String resourceName2 = (33554432 & changedFlags) != 0 ? source.resourceName : resourceName;
        Map imageHeaders = source.imageHeaders;
        String playSessionId2 = (134217728 & changedFlags) != 0 ? source.playSessionId : playSessionId;
        long runtimeMs2 = (268435456 & changedFlags) != 0 ? source.runtimeMs : runtimeMs;
        LaunchMediaMetadata mediaMetadata = source.mediaMetadata;
        MediaDetails mediaDetails = source.mediaDetails;
        // -2147483648 is bit 31, the sign bit, so any negative changedFlags keeps source.chapters.
        List chapters2 = (-2147483648 & changedFlags) != 0 ? source.chapters : chapters;
        // The first 32 fields use up changedFlags, so the last three lists read bits 0 to 2 of
        // changedFlags2.
        List episodes2 = (changedFlags2 & 1) != 0 ? source.episodes : episodes;
        List audioStreams2 = (changedFlags2 & 2) != 0 ? source.audioStreams : audioStreams;
        List embeddedSubtitleStreams2 = (changedFlags2 & 4) != 0 ? source.embeddedSubtitleStreams : embeddedSubtitleStreams;
        Map nativeStrings = source.nativeStrings;
        Map playerSettings = source.playerSettings;
        boolean crossServerEligible = source.crossServerEligible;
        // The result shares every reference it did not replace with source; no list or map is
        // copied.
        return new PlayerLaunchPayload(mediaItem2, currentSeasonId2, currentEpisodeId2, startFromBeginning, startPositionMs2, mediaSourceId2, audioStreamIndex2, subtitleStreamIndex2, selectedEmbeddedAudioOrdinal2, selectedEmbeddedSubtitleOrdinal2, mediaTitle, episodeTitle2, seasonNumber2, episodeNumber2, playbackInfo2, downloadItem, skipMarkers2, seriesId2, resourceId2, kernel2, kernelHandoff2, mediaLogoUrl, coverImageUrl, resourceType2, resourceLogoUrl2, resourceName2, imageHeaders, playSessionId2, runtimeMs2, mediaMetadata, mediaDetails, chapters2, episodes2, audioStreams2, embeddedSubtitleStreams2, nativeStrings, playerSettings, crossServerEligible);
    }

    /**
     * Returns a copy that differs from this one only in kernel and kernelHandoff. Passing null for
     * either stores null.
     */
    public final PlayerLaunchPayload withKernel(String newKernel, KernelHandoff handoff) {
        // -1572865 has every bit set except 524288 and 1048576 (bits 19 and 20). So every other
        // field comes from this object, and the null and 0L arguments are ignored. 63 sets bits 0
        // to 2 of the second word, which keeps episodes, audioStreams and embeddedSubtitleStreams.
        return copy(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, newKernel, handoff, null, null, null, null, 0L, null, null, null, null, -1572865, 63);
    }

    /**
     * Each call overwrites the static inMemoryPayload. A later call for another intent therefore
     * replaces the pair, and the earlier intent's token stops matching. String fields go out even
     * when null, while most optional nested parts are left out entirely, so readers must handle
     * both a null value and a missing key.
     */
    public final void writeTo(Intent intent) {
        // A fresh random token on each call lets the receiver check that inMemoryPayload belongs to
        // this intent.
        String token = UUID.randomUUID().toString();
        // Set before any extras are built. If a later step throws, for example on a null list, the
        // static slot already holds this payload while the intent has received neither extras nor
        // token.
        inMemoryPayload = new Pair2(token, this);
        // All values are collected in one Bundle and merged into the intent with a single
        // putExtras call near the end.
        Bundle extras = new Bundle();
        extras.putString("mediaItem", this.mediaItem);
        extras.putString("currentSeasonId", this.currentSeasonId);
        extras.putString("currentEpisodeId", this.currentEpisodeId);
        extras.putBoolean("startFromBeginning", this.startFromBeginning);
        Long l = this.startPositionMs;
        // Long.MIN_VALUE marks a missing start position, so a null startPositionMs appears as
        // -9223372036854775808 under this key.
        extras.putLong("startPositionMs", l != null ? l.longValue() : Long.MIN_VALUE);
        extras.putString("mediaSourceId", this.mediaSourceId);
        Integer num = this.audioStreamIndex;
        // Integer.MIN_VALUE (-2147483648) stands for null here and in the ordinal, season and
        // episode keys below.
        extras.putInt("audioStreamIndex", num != null ? num.intValue() : Integer.MIN_VALUE);
        Integer num2 = this.subtitleStreamIndex;
        extras.putInt("subtitleStreamIndex", num2 != null ? num2.intValue() : Integer.MIN_VALUE);
        Integer num3 = this.selectedEmbeddedAudioOrdinal;
        extras.putInt("selectedEmbeddedAudioOrdinal", num3 != null ? num3.intValue() : Integer.MIN_VALUE);
        Integer num4 = this.selectedEmbeddedSubtitleOrdinal;
        extras.putInt("selectedEmbeddedSubtitleOrdinal", num4 != null ? num4.intValue() : Integer.MIN_VALUE);
        extras.putString("mediaTitle", this.mediaTitle);
        extras.putString("episodeTitle", this.episodeTitle);
        Integer num5 = this.seasonNumber;
        extras.putInt("seasonNumber", num5 != null ? num5.intValue() : Integer.MIN_VALUE);
        Integer num6 = this.episodeNumber;
        extras.putInt("episodeNumber", num6 != null ? num6.intValue() : Integer.MIN_VALUE);
        // A single immutable empty list, reused below to blank out the list fields of quality
        // options and episodes.
        List emptyList = Collections.emptyList();
        LaunchPlaybackInfo launchPlaybackInfo = this.playbackInfo;
        if (launchPlaybackInfo != null) {
            // Decides which quality option keeps its list data. It is also written as-is further
            // down, null included.
            String currentQualityId = launchPlaybackInfo.currentQualityId;
            List qualities = launchPlaybackInfo.qualityOptions;
            List externalSubtitles = launchPlaybackInfo.externalSubtitles;
            Bundle bundle = new Bundle();
            bundle.putString("url", launchPlaybackInfo.url);
            List badges = launchPlaybackInfo.badges;
            // Each badge's map is sent, as JSON array text under "badges".
            ArrayList values = new ArrayList<>(badges.size());
            for (Badge badge : (Iterable<Badge>) badges) {
                values.add(badge.value);
            }
            // org.json converts each collected value into JSON; an empty badges list yields the
            // text "[]". badges itself must be non-null, since size() is called on it.
            bundle.putString("badges", new JSONArray(values).toString());
            bundle.putString("videoCacheIdentity", launchPlaybackInfo.videoCacheIdentity);
            bundle.putString("sourceKind", launchPlaybackInfo.sourceKind);
            bundle.putBundle("headers", ContentUtil.mapToBundle(launchPlaybackInfo.headers));
            // The playback info's own primitive position, written without a sentinel and separate
            // from the top-level startPositionMs.
            bundle.putLong("startPositionMs", launchPlaybackInfo.startPositionMs);
            bundle.putString("mediaSourceId", launchPlaybackInfo.mediaSourceId);
            // An empty list leaves "externalSubtitles" absent instead of writing an empty list.
            if (!externalSubtitles.isEmpty()) {
                ArrayList<Bundle> values3 = new ArrayList<>(externalSubtitles.size());
                for (ExternalSubtitle subtitle : (List<ExternalSubtitle>) externalSubtitles) {
                    Bundle values4 = new Bundle();
                    values4.putInt("streamIndex", subtitle.streamIndex);
                    values4.putString("url", subtitle.url);
                    values4.putString("codec", subtitle.codec);
                    values4.putString("language", subtitle.language);
                    values4.putString("title", subtitle.title);
                    values3.add(values4);
                }
                bundle.putParcelableArrayList("externalSubtitles", new ArrayList<>(values3));
            }
            Integer num8 = launchPlaybackInfo.selectedExternalSubtitleStreamIndex;
            // Left out when null, unlike the top-level stream indexes, which use
            // Integer.MIN_VALUE.
            if (num8 != null) {
                bundle.putInt("selectedExternalSubtitleStreamIndex", num8.intValue());
            }
            // An empty list leaves "qualityOptions" absent.
            if (!qualities.isEmpty()) {
                ArrayList<Bundle> values5 = new ArrayList<>(qualities.size());
                for (LaunchQualityOption option : (List<LaunchQualityOption>) qualities) {
                    Bundle optionBundle;
                    // option.id must be non-null. A null currentQualityId matches no option, so
                    // every option is stripped. Example: options "a", "b" and "c" with current "b"
                    // give one full Bundle for "b" and two stripped ones.
                    if (option.id.equals(currentQualityId)) {
                        optionBundle = option.toBundle();
                    } else {
                        // Options other than the current one are sent without their list data.
                        // Every scalar field is copied; the three list positions get the empty list.
                        optionBundle = new LaunchQualityOption(option.id, option.label, option.url, option.bitrate, option.width, option.height, option.frameRate, option.size, option.sourceName, option.container, option.videoRange, option.isHdr, option.isSdr, option.hasDolbyVision, option.hasDolbyAtmos, emptyList, emptyList, option.videoCacheIdentity, option.sourceKind, emptyList, option.videoBitDepth, option.hdrType, option.pixelFormat).toBundle();
                    }
                    // Options keep their original order whether stripped or not.
                    values5.add(optionBundle);
                }
                bundle.putParcelableArrayList("qualityOptions", new ArrayList<>(values5));
            }
            bundle.putString("currentQualityId", currentQualityId);
            bundle.putString("playSessionId", launchPlaybackInfo.playSessionId);
            extras.putBundle("playbackInfo", bundle);
        }
        DownloadItem downloadItem = this.downloadItem;
        if (downloadItem != null) {
            Bundle values6 = new Bundle();
            values6.putString("downloadId", downloadItem.downloadId);
            values6.putString("filePath", downloadItem.filePath);
            // Renamed on the way out: the reader finds the download position under
            // "startPositionMs" in this nested Bundle.
            values6.putLong("startPositionMs", downloadItem.positionMs);
            values6.putString("externalSubtitlePath", downloadItem.externalSubtitlePath);
            extras.putBundle("downloadItem", values6);
        }
        SkipMarkers skipMarkers = this.skipMarkers;
        if (skipMarkers != null) {
            extras.putBundle("skipMarkers", skipMarkers.toBundle());
        }
        extras.putString("seriesId", this.seriesId);
        extras.putString("resourceId", this.resourceId);
        extras.putString("kernel", this.kernel);
        KernelHandoff kernelHandoff = this.kernelHandoff;
        if (kernelHandoff != null) {
            Bundle values7 = new Bundle();
            // The handoff position is stored under "resumePositionMs".
            values7.putLong("resumePositionMs", kernelHandoff.positionMs);
            String str5 = kernelHandoff.audioLanguage;
            // Null languages are omitted, so readers see an absent key rather than a null string.
            if (str5 != null) {
                values7.putString("audioLanguage", str5);
            }
            String str6 = kernelHandoff.subtitleLanguage;
            if (str6 != null) {
                values7.putString("subtitleLanguage", str6);
            }
            values7.putBoolean("subtitleDisabled", kernelHandoff.subtitleDisabled);
            // Copying into a new ArrayList requires attemptedKernels to be a non-null collection
            // of strings; an empty one gives an empty list.
            values7.putStringArrayList("attemptedKernels", new ArrayList<>((Collection) kernelHandoff.attemptedKernels));
            extras.putBundle("kernelHandoff", values7);
        }
        extras.putString("mediaLogoUrl", this.mediaLogoUrl);
        extras.putString("coverImageUrl", this.coverImageUrl);
        extras.putString("resourceType", this.resourceType);
        extras.putString("resourceLogoUrl", this.resourceLogoUrl);
        extras.putString("resourceName", this.resourceName);
        if (!this.imageHeaders.isEmpty()) {
            extras.putBundle("imageHeaders", ContentUtil.mapToBundle(this.imageHeaders));
        }
        extras.putString("playSessionId", this.playSessionId);
        long j = this.runtimeMs;
        if (j > 0) {
            extras.putLong("runtimeMs", j);
        }
        LaunchMediaMetadata launchMediaMetadata = this.mediaMetadata;
        if (launchMediaMetadata != null) {
            Bundle values8 = new Bundle();
            values8.putString("container", launchMediaMetadata.container);
            values8.putString("videoCodec", launchMediaMetadata.videoCodec);
            values8.putLong("videoBitrate", launchMediaMetadata.videoBitrate);
            values8.putDouble("videoFrameRate", launchMediaMetadata.videoFrameRate);
            values8.putInt("videoWidth", launchMediaMetadata.videoWidth);
            values8.putInt("videoHeight", launchMediaMetadata.videoHeight);
            Integer num9 = launchMediaMetadata.videoBitDepth;
            // -1 marks an unknown bit depth here, a different sentinel from the top-level
            // Integer.MIN_VALUE.
            values8.putInt("videoBitDepth", num9 != null ? num9.intValue() : -1);
            values8.putString("hdrType", launchMediaMetadata.hdrType);
            values8.putString("videoRange", launchMediaMetadata.videoRange);
            values8.putString("colorSpace", launchMediaMetadata.colorSpace);
            values8.putString("videoProfile", launchMediaMetadata.videoProfile);
            values8.putString("pixelFormat", launchMediaMetadata.pixelFormat);
            extras.putBundle("mediaMetadata", values8);
        }
        MediaDetails mediaDetails = this.mediaDetails;
        if (mediaDetails != null) {
            List cast = mediaDetails.cast;
            Bundle values9 = new Bundle();
            values9.putString("description", mediaDetails.description);
            Double d = mediaDetails.rating;
            // NaN marks a missing rating. Readers need Double.isNaN to detect it, because NaN
            // never equals itself.
            values9.putDouble("rating", d != null ? d.doubleValue() : Double.NaN);
            values9.putString("releaseDate", mediaDetails.releaseDate);
            // An empty cast leaves the "cast" key absent.
            if (!cast.isEmpty()) {
                ArrayList<Bundle> values10 = new ArrayList<>(cast.size());
                for (CastMember member : (List<CastMember>) cast) {
                    Bundle values11 = new Bundle();
                    values11.putString("name", member.name);
                    values11.putString("profileUrl", member.profileUrl);
                    values11.putString("character", member.character);
                    values10.add(values11);
                }
                values9.putParcelableArrayList("cast", new ArrayList<>(values10));
            }
            extras.putBundle("mediaDetails", values9);
        }
        List list = this.chapters;
        // An empty list leaves "chapters" absent; the order of the chapters is kept.
        if (!list.isEmpty()) {
            ArrayList<Bundle> values12 = new ArrayList<>(list.size());
            for (Chapter chapter : (List<Chapter>) list) {
                values12.add(chapter.toBundle());
            }
            extras.putParcelableArrayList("chapters", new ArrayList<>(values12));
        }
        List<Episode> list2 = this.episodes;
        if (!list2.isEmpty()) {
            // Linear scan for the first episode whose id equals either currentEpisodeId or
            // mediaItem. Each id must be non-null.
            Iterator<Episode> it = list2.iterator();
            // i counts positions as the iterator advances, so on a match it holds that episode's
            // index. Running out of episodes sets it to -1.
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                Episode next = it.next();
                if (next.id.equals(this.currentEpisodeId) || next.id.equals(this.mediaItem)) {
                    break;
                }
                i++;
            }
            // Only up to 101 episodes around the current one are passed on.
            int start = i - 50;
            if (start < 0) {
                start = 0;
            }
            // The window is not shifted back near the end. A match at 280 of 300 gives start 230,
            // with end clamped to 300, so only 70 episodes go out.
            int end = start + 101;
            if (end > list2.size()) {
                end = list2.size();
            }
            // subList is a view of the episodes list; it is read immediately and not kept.
            List<Episode> subList = list2.subList(start, end);
            ArrayList<Episode> values13 = new ArrayList<>(subList.size());
            for (Episode episode : subList) {
                // Each episode is rebuilt with a null description and with cast and chapters
                // replaced by the empty list; the other fields are kept.
                values13.add(new Episode(episode.id, episode.seasonId, episode.title, episode.episodeNumber, episode.seasonNumber, episode.runtimeMs, episode.imageUrl, episode.playbackPositionMs, episode.isPlayed, episode.skipMarkers, null, episode.rating, episode.airDate, emptyList, emptyList));
            }
            // Second pass: each rebuilt episode becomes a Bundle. Episode and season numbers go
            // under "indexNumber" and "seasonIndexNumber".
            ArrayList<Bundle> values14 = new ArrayList<>(values13.size());
            for (Episode item : values13) {
                List episodeChapters = item.chapters;
                List episodeCast = item.cast;
                Bundle values15 = new Bundle();
                values15.putString("episodeId", item.id);
                values15.putString("seasonId", item.seasonId);
                values15.putString("title", item.title);
                Integer num10 = item.episodeNumber;
                // A null number becomes Integer.MIN_VALUE here, the same sentinel used at top
                // level.
                values15.putInt("indexNumber", num10 != null ? num10.intValue() : Integer.MIN_VALUE);
                Integer num11 = item.seasonNumber;
                values15.putInt("seasonIndexNumber", num11 != null ? num11.intValue() : Integer.MIN_VALUE);
                values15.putLong("runtimeMs", item.runtimeMs);
                values15.putString("imageUrl", item.imageUrl);
                values15.putLong("playbackPositionMs", item.playbackPositionMs);
                values15.putBoolean("isPlayed", item.isPlayed);
                SkipMarkers skipMarkers2 = item.skipMarkers;
                if (skipMarkers2 != null) {
                    values15.putBundle("skipMarkers", skipMarkers2.toBundle());
                }
                // Written even when null, so the key is present with a null value.
                values15.putString("description", item.description);
                Number number = item.rating;
                // A null rating is left out here, whereas mediaDetails writes NaN for the same
                // case.
                if (number != null) {
                    values15.putDouble("rating", number.doubleValue());
                }
                values15.putString("airDate", item.airDate);
                // Cast and chapter keys are added only for non-empty lists.
                if (!episodeCast.isEmpty()) {
                    ArrayList<Bundle> values16 = new ArrayList<>(episodeCast.size());
                    for (CastMember member : (List<CastMember>) episodeCast) {
                        Bundle values17 = new Bundle();
                        values17.putString("name", member.name);
                        values17.putString("profileUrl", member.profileUrl);
                        values17.putString("character", member.character);
                        values16.add(values17);
                    }
                    values15.putParcelableArrayList("cast", new ArrayList<>(values16));
                }
                if (!episodeChapters.isEmpty()) {
                    ArrayList<Bundle> values18 = new ArrayList<>(episodeChapters.size());
                    for (Chapter chapter : (List<Chapter>) episodeChapters) {
                        values18.add(chapter.toBundle());
                    }
                    values15.putParcelableArrayList("chapters", new ArrayList<>(values18));
                }
                values14.add(values15);
            }
            // The Bundles keep the order of the window.
            extras.putParcelableArrayList("episodes", new ArrayList<>(values14));
        }
        List list4 = this.audioStreams;
        // An empty list leaves "audioStreams" absent.
        if (!list4.isEmpty()) {
            ArrayList<Bundle> values19 = new ArrayList<>(list4.size());
            for (AudioStream stream : (List<AudioStream>) list4) {
                values19.add(stream.toBundle());
            }
            extras.putParcelableArrayList("audioStreams", new ArrayList<>(values19));
        }
        List list5 = this.embeddedSubtitleStreams;
        // An empty list leaves "embeddedSubtitleStreams" absent.
        if (!list5.isEmpty()) {
            ArrayList<Bundle> values20 = new ArrayList<>(list5.size());
            for (EmbeddedSubtitleStream stream : (List<EmbeddedSubtitleStream>) list5) {
                values20.add(stream.toBundle());
            }
            extras.putParcelableArrayList("embeddedSubtitleStreams", new ArrayList<>(values20));
        }
        if (!this.nativeStrings.isEmpty()) {
            extras.putBundle("nativeStrings", ContentUtil.mapToBundle(this.nativeStrings));
        }
        if (!this.playerSettings.isEmpty()) {
            // Readers receive a string they must parse as JSON, not a Bundle.
            extras.putString("playerSettings", new JSONObject(this.playerSettings).toString());
        }
        extras.putBoolean("crossServerEligible", this.crossServerEligible);
        // putExtras merges into any extras already on the intent; a key written here replaces an
        // earlier value with the same name.
        intent.putExtras(extras);
        // The token is written last and is the only link from the intent to inMemoryPayload.
        intent.putExtra("inMemoryPayloadToken", token);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(other instanceof PlayerLaunchPayload)) {
            return false;
        }
        PlayerLaunchPayload playerLaunchPayload = (PlayerLaunchPayload) other;
        // mediaItem on this side is compared with a direct equals call, while the other nullable
        // fields use Objects.equals. Every instance field takes part, but the static
        // inMemoryPayload does not. Lists are compared element by element in order, so the same
        // episodes in another order are unequal.
        return this.mediaItem.equals(playerLaunchPayload.mediaItem) && Objects.equals(this.currentSeasonId, playerLaunchPayload.currentSeasonId) && Objects.equals(this.currentEpisodeId, playerLaunchPayload.currentEpisodeId) && this.startFromBeginning == playerLaunchPayload.startFromBeginning && Objects.equals(this.startPositionMs, playerLaunchPayload.startPositionMs) && Objects.equals(this.mediaSourceId, playerLaunchPayload.mediaSourceId) && Objects.equals(this.audioStreamIndex, playerLaunchPayload.audioStreamIndex) && Objects.equals(this.subtitleStreamIndex, playerLaunchPayload.subtitleStreamIndex) && Objects.equals(this.selectedEmbeddedAudioOrdinal, playerLaunchPayload.selectedEmbeddedAudioOrdinal) && Objects.equals(this.selectedEmbeddedSubtitleOrdinal, playerLaunchPayload.selectedEmbeddedSubtitleOrdinal) && Objects.equals(this.mediaTitle, playerLaunchPayload.mediaTitle) && Objects.equals(this.episodeTitle, playerLaunchPayload.episodeTitle) && Objects.equals(this.seasonNumber, playerLaunchPayload.seasonNumber) && Objects.equals(this.episodeNumber, playerLaunchPayload.episodeNumber) && Objects.equals(this.playbackInfo, playerLaunchPayload.playbackInfo) && Objects.equals(this.downloadItem, playerLaunchPayload.downloadItem) && Objects.equals(this.skipMarkers, playerLaunchPayload.skipMarkers) && Objects.equals(this.seriesId, playerLaunchPayload.seriesId) && Objects.equals(this.resourceId, playerLaunchPayload.resourceId) && Objects.equals(this.kernel, playerLaunchPayload.kernel) && Objects.equals(this.kernelHandoff, playerLaunchPayload.kernelHandoff) && Objects.equals(this.mediaLogoUrl, playerLaunchPayload.mediaLogoUrl) && Objects.equals(this.coverImageUrl, playerLaunchPayload.coverImageUrl) && Objects.equals(this.resourceType, playerLaunchPayload.resourceType) && Objects.equals(this.resourceLogoUrl, playerLaunchPayload.resourceLogoUrl) && Objects.equals(this.resourceName, playerLaunchPayload.resourceName) && this.imageHeaders.equals(playerLaunchPayload.imageHeaders) && Objects.equals(this.playSessionId, playerLaunchPayload.playSessionId) && this.runtimeMs == playerLaunchPayload.runtimeMs && Objects.equals(this.mediaMetadata, playerLaunchPayload.mediaMetadata) && Objects.equals(this.mediaDetails, playerLaunchPayload.mediaDetails) && this.chapters.equals(playerLaunchPayload.chapters) && this.episodes.equals(playerLaunchPayload.episodes) && this.audioStreams.equals(playerLaunchPayload.audioStreams) && this.embeddedSubtitleStreams.equals(playerLaunchPayload.embeddedSubtitleStreams) && this.nativeStrings.equals(playerLaunchPayload.nativeStrings) && this.playerSettings.equals(playerLaunchPayload.playerSettings) && this.crossServerEligible == playerLaunchPayload.crossServerEligible;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, multiplying by 31 at each step, with
        // int overflow wrapping. Null fields add 0, so objects that are equal under equals always
        // get the same hash.
        int hashCode = (((((this.mediaItem.hashCode() * 31) + (this.currentSeasonId == null ? 0 : this.currentSeasonId.hashCode())) * 31) + (this.currentEpisodeId == null ? 0 : this.currentEpisodeId.hashCode())) * 31) + Boolean.hashCode(this.startFromBeginning);
        Long l = this.startPositionMs;
        int hashCode2 = ((((((((hashCode * 31) + (l == null ? 0 : l.hashCode())) * 31) + (this.mediaSourceId == null ? 0 : this.mediaSourceId.hashCode())) * 31) + (this.audioStreamIndex == null ? 0 : this.audioStreamIndex.hashCode())) * 31) + (this.subtitleStreamIndex == null ? 0 : this.subtitleStreamIndex.hashCode())) * 31;
        Integer num = this.selectedEmbeddedAudioOrdinal;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.selectedEmbeddedSubtitleOrdinal == null ? 0 : this.selectedEmbeddedSubtitleOrdinal.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.mediaTitle == null ? 0 : this.mediaTitle.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.episodeTitle == null ? 0 : this.episodeTitle.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.seasonNumber == null ? 0 : this.seasonNumber.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.episodeNumber == null ? 0 : this.episodeNumber.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.playbackInfo == null ? 0 : this.playbackInfo.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.downloadItem == null ? 0 : this.downloadItem.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.skipMarkers == null ? 0 : this.skipMarkers.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.seriesId == null ? 0 : this.seriesId.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.resourceId == null ? 0 : this.resourceId.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.kernel == null ? 0 : this.kernel.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.kernelHandoff == null ? 0 : this.kernelHandoff.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.mediaLogoUrl == null ? 0 : this.mediaLogoUrl.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.coverImageUrl == null ? 0 : this.coverImageUrl.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.resourceType == null ? 0 : this.resourceType.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.resourceLogoUrl == null ? 0 : this.resourceLogoUrl.hashCode())) * 31;
        hashCode3 = (hashCode3 + (this.resourceName == null ? 0 : this.resourceName.hashCode())) * 31;
        hashCode3 = (hashCode3 + this.imageHeaders.hashCode()) * 31;
        hashCode3 = (hashCode3 + (this.playSessionId == null ? 0 : this.playSessionId.hashCode())) * 31;
        long j = this.runtimeMs;
        // Folds the long runtime into an int by XOR-ing its high and low halves, which gives the
        // same value as Long.hashCode. Example: runtimeMs 5000 has a zero high half, so the step
        // adds 5000.
        int i2 = (hashCode3 + ((int) (j ^ (j >>> 32)))) * 31;
        int i = this.mediaMetadata == null ? 0 : this.mediaMetadata.hashCode();
        // Lists and maps contribute their own hashes, which depend on every element, so the cost
        // of this call grows with the size of the episodes list.
        return ((((((((((((((((i2 + i) * 31) + (this.mediaDetails != null ? this.mediaDetails.hashCode() : 0)) * 31) + this.chapters.hashCode()) * 31) + this.episodes.hashCode()) * 31) + this.audioStreams.hashCode()) * 31) + this.embeddedSubtitleStreams.hashCode()) * 31) + this.nativeStrings.hashCode()) * 31) + this.playerSettings.hashCode()) * 31) + Boolean.hashCode(this.crossServerEligible);
    }

    @Override
    public final String toString() {
        // Prints every field, calling toString on nested objects and on the complete lists. Unlike
        // writeTo, it is not limited to a 101-episode window.
        return "PlayerLaunchPayload(mediaItem=" + this.mediaItem + ", currentSeasonId=" + this.currentSeasonId + ", currentEpisodeId=" + this.currentEpisodeId + ", startFromBeginning=" + this.startFromBeginning + ", startPositionMs=" + this.startPositionMs + ", mediaSourceId=" + this.mediaSourceId + ", audioStreamIndex=" + this.audioStreamIndex + ", subtitleStreamIndex=" + this.subtitleStreamIndex + ", selectedEmbeddedAudioOrdinal=" + this.selectedEmbeddedAudioOrdinal + ", selectedEmbeddedSubtitleOrdinal=" + this.selectedEmbeddedSubtitleOrdinal + ", mediaTitle=" + this.mediaTitle + ", episodeTitle=" + this.episodeTitle + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", playbackInfo=" + this.playbackInfo + ", downloadItem=" + this.downloadItem + ", skipMarkers=" + this.skipMarkers + ", seriesId=" + this.seriesId + ", resourceId=" + this.resourceId + ", kernel=" + this.kernel + ", kernelHandoff=" + this.kernelHandoff + ", mediaLogoUrl=" + this.mediaLogoUrl + ", coverImageUrl=" + this.coverImageUrl + ", resourceType=" + this.resourceType + ", resourceLogoUrl=" + this.resourceLogoUrl + ", resourceName=" + this.resourceName + ", imageHeaders=" + this.imageHeaders + ", playSessionId=" + this.playSessionId + ", runtimeMs=" + this.runtimeMs + ", mediaMetadata=" + this.mediaMetadata + ", mediaDetails=" + this.mediaDetails + ", chapters=" + this.chapters + ", episodes=" + this.episodes + ", audioStreams=" + this.audioStreams + ", embeddedSubtitleStreams=" + this.embeddedSubtitleStreams + ", nativeStrings=" + this.nativeStrings + ", playerSettings=" + this.playerSettings + ", crossServerEligible=" + this.crossServerEligible + ")";
    }
}
