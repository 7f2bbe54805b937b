/*
 * Checks the launch payload's two readers against each other. AppUtils.fromMap parses the map sent
 * over the channel, writeTo puts the result into an Intent, and AppUtils.fromIntent rebuilds it.
 * fromIntent returns the object in the static PlayerLaunchPayload.inMemoryPayload slot when the
 * intent's token matches, and otherwise reads the extras. Tests therefore null or replace that
 * slot to force the extras path. They also pin which missing or malformed values are refused with
 * IllegalArgumentException and which quietly become null or empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The launch the Dart side sends on native_player (read by fromMap) reaches the player screen as
// intent extras (read by fromIntent), which is all the screen has once the in-memory slot is gone.
@RunWith(RobolectricTestRunner.class)
public class PlayerLaunchIntentTest {
    /**
     * The slot is static and outlives a test. Clearing it keeps one test's payload from being
     * returned in another.
     */
    @After
    public void clearSlot() {
        PlayerLaunchPayload.inMemoryPayload = null;
    }

    /**
     * Arguments alternate key, value, key, value. Each key must be a String, and an odd argument
     * count throws ArrayIndexOutOfBoundsException. The result is mutable, unlike Map.of.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A full launch that mixes Integer and Long numbers, blank strings and entries missing
     * required fields. The assertions below can then show what fromMap keeps, drops or coerces.
     */
    private static Map<String, Object> launch() {
        Map<String, Object> audio = map("language", "jpn", "label", "Japanese", "codec", "aac");
        Map<String, Object> embedded = map("language", "eng", "displayTitle", "English", "title", "Full", "codec", "ass", "isForced", true);
        Map<String, Object> markers = map("introStart", 30_000, "introEnd", 120_000L, "introSource", "chapters");
        // The empty label is expected to come back as the id "1080".
        Map<String, Object> quality = map("id", "1080", "label", "", "url", "http://media.lan/1080.mkv", "bitrate", 8_000_000,
                "width", 1920, "height", 1080, "frameRate", 23.976, "size", 4_000_000_000L, "isHdr", true, "videoBitDepth", 10,
                "audioStreams", List.of(audio), "embeddedSubtitleStreams", List.of(embedded), "badges", List.of(map("id", "hdr")));
        // The second external subtitle has an empty url and the second quality option an empty id.
        // Both are expected to be dropped, leaving one of each.
        Map<String, Object> playback = map("url", "http://media.lan/1080.mkv", "headers", map("Cookie", "s=1"),
                "startPositionMs", 5_000, "mediaSourceId", "source-2", "selectedExternalSubtitleStreamIndex", 0,
                "externalSubtitles", List.of(map("streamIndex", 0, "url", "http://media.lan/0.ass", "language", "jpn"), map("url", "")),
                "qualityOptions", List.of(quality, map("id", "", "url", "http://media.lan/x")), "currentQualityId", "1080",
                "playSessionId", "play-9", "sourceKind", "direct", "badges", List.of(map("label", "HDR10")));
        // A full episode. The "no id" episode listed after it is expected to be dropped.
        Map<String, Object> episode = map("episodeId", "ep-2", "seasonId", "season-1", "title", "Two", "indexNumber", 2,
                "seasonIndexNumber", 1, "runtimeMs", 1_440_000, "playbackPositionMs", 60_000, "isPlayed", true, "rating", 8.5,
                "skipMarkers", markers);
        // The top-level startPositionMs of 42 000 differs from the playback info's 5 000 and the
        // download's 7 000, so the read value shows which one is used. The blank subtitleLanguage,
        // the 3 among attemptedKernels, the cast member with a blank name and the chapter without
        // a name each test a rule asserted below.
        return map("mediaItem", "item-1", "currentSeasonId", "season-1", "currentEpisodeId", "ep-2", "startPositionMs", 42_000,
                "audioStreamIndex", 1, "subtitleStreamIndex", 3, "selectedEmbeddedSubtitleOrdinal", 0, "mediaTitle", "Show",
                "episodeTitle", "Two", "seasonNumber", 1, "episodeNumber", 2, "playbackInfo", playback,
                "downloadItem", map("downloadId", "d-1", "filePath", "/videos/d1.mkv", "startPositionMs", 7_000),
                "skipMarkers", markers, "seriesId", "series-1", "resourceId", "resource-1", "kernel", "mpv",
                "kernelHandoff", map("resumePositionMs", 42_000, "audioLanguage", "jpn", "subtitleLanguage", " ", "attemptedKernels", List.of("exo", 3)),
                "imageHeaders", map("Authorization", "t"), "playSessionId", "play-9", "runtimeMs", 1_440_000,
                "mediaMetadata", map("container", "mkv", "videoCodec", "hevc", "videoBitrate", 8_000_000, "videoFrameRate", 23.976,
                        "videoWidth", 1920, "videoHeight", 1080, "videoBitDepth", 10, "hdrType", "HDR10"),
                "mediaDetails", map("description", "About", "rating", 7.5, "cast", List.of(map("name", "A", "character", "B"), map("name", " "))),
                "chapters", List.of(map("startMs", 0, "name", "Opening"), map("startMs", 90_000)),
                "episodes", List.of(episode, map("title", "no id")), "audioStreams", List.of(audio),
                "embeddedSubtitleStreams", List.of(embedded), "nativeStrings", map("retry", "Retry"),
                "playerSettings", map("rememberVideoTrack", true, "seekStepSeconds", 10, "defaultOrientation", "landscape"),
                "crossServerEligible", true);
    }

    @Test
    public void aChannelLaunchReachesThePlayerScreenWholeThroughTheExtrasAlone() {
        // The first read returns the very object writeTo stored, found through the token in the
        // extras.
        PlayerLaunchPayload sent = AppUtils.fromMap(launch());
        Intent intent = new Intent();
        sent.writeTo(intent);
        assertSame(sent, AppUtils.fromIntent(intent));

        // The process was restarted: only the extras are left.
        PlayerLaunchPayload.inMemoryPayload = null;
        PlayerLaunchPayload read = AppUtils.fromIntent(intent);
        assertEquals(sent, read);

        // What the channel map's rules made of it.
        LaunchQualityOption quality = (LaunchQualityOption) read.playbackInfo.qualityOptions.get(0);
        // Of the two quality options only the one with a non-empty id remains, and its empty label
        // has fallen back to the id.
        assertEquals(1, read.playbackInfo.qualityOptions.size());
        assertEquals("1080", quality.label);
        assertEquals(Integer.valueOf(10), quality.videoBitDepth);
        assertEquals(1, quality.audioStreams.size());
        assertEquals(1, read.playbackInfo.externalSubtitles.size());
        assertEquals(Integer.valueOf(0), read.playbackInfo.selectedExternalSubtitleStreamIndex);
        // The Integer 42 000 sent at the top level comes back as a Long.
        assertEquals(Long.valueOf(42_000L), read.startPositionMs);
        // No audio ordinal was sent, so it stays null rather than becoming 0.
        assertNull(read.selectedEmbeddedAudioOrdinal);
        assertEquals(Integer.valueOf(0), read.selectedEmbeddedSubtitleOrdinal);
        // A blank language reads as null, and the non-string 3 is left out of attemptedKernels.
        assertNull(read.kernelHandoff.subtitleLanguage);
        assertEquals(Set.of("exo"), read.kernelHandoff.attemptedKernels);
        // The blank-named cast member, the unnamed chapter and the episode without an id are each
        // dropped.
        assertEquals(1, read.mediaDetails.cast.size());
        assertEquals(1, read.chapters.size());
        assertEquals("ep-2", ((Episode) read.episodes.get(0)).id);
        assertEquals(1, read.episodes.size());
        // The Integer marker 30 000 arrives as a Long.
        assertEquals(Long.valueOf(30_000L), read.skipMarkers.introStart);
        assertEquals(true, read.playerSettings.get("rememberVideoTrack"));
        assertEquals(10, ((Number) read.playerSettings.get("seekStepSeconds")).intValue());
    }

    @Test
    public void aLaunchWithoutItsRequiredFieldsIsRefused() {
        // Refused: a null map, a blank mediaItem, a playback info with an empty url, and a
        // download entry that carries only its id.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromMap(null));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromMap(map("mediaItem", "")));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromMap(map("mediaItem", "item-1", "playbackInfo", map("url", ""))));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromMap(map("mediaItem", "item-1", "downloadItem", map("downloadId", "d"))));

        // The extras path refuses the matching cases: no mediaItem, a blank one, and a
        // playbackInfo bundle with no url.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromIntent(new Intent()));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.fromIntent(new Intent().putExtra("mediaItem", "")));
        Bundle noUrl = new Bundle();
        noUrl.putString("badges", "[]");
        assertThrows(IllegalArgumentException.class,
                () -> AppUtils.fromIntent(new Intent().putExtra("mediaItem", "item-1").putExtra("playbackInfo", noUrl)));
        // A stale token is not an error: the extras are read.
        PlayerLaunchPayload.inMemoryPayload = new Pair2("other", AppUtils.fromMap(map("mediaItem", "item-0")));
        assertEquals("item-1", AppUtils.fromIntent(new Intent().putExtra("mediaItem", "item-1").putExtra("inMemoryPayloadToken", "stale")).mediaItem);
    }

    @Test
    public void extrasThatCannotBeReadCountAsAbsent() {
        // Every malformed extra here should read as absent rather than throw. The cases are an
        // empty subtitle url, badges and settings that are not valid JSON, a bit depth of 0, a NaN
        // rating and Integer.MIN_VALUE as the episode number.
        Bundle subtitle = new Bundle();
        subtitle.putString("url", "");
        Bundle quality = new Bundle();
        quality.putString("id", "720");
        quality.putString("url", "http://media.lan/720.mkv");
        quality.putInt("videoBitDepth", 0);
        Bundle playback = new Bundle();
        playback.putString("url", "http://media.lan/720.mkv");
        playback.putString("badges", "{not json");
        playback.putParcelableArrayList("externalSubtitles", new java.util.ArrayList<>(List.of(subtitle)));
        playback.putParcelableArrayList("qualityOptions", new java.util.ArrayList<>(List.of(quality)));
        Bundle details = new Bundle();
        details.putDouble("rating", Double.NaN);
        // Integer.MIN_VALUE is the sentinel writeTo uses for an absent Integer, so it reads back
        // as null.
        Intent intent = new Intent().putExtra("mediaItem", "item-1").putExtra("playbackInfo", playback)
                .putExtra("mediaDetails", details).putExtra("playerSettings", "{broken").putExtra("episodeNumber", Integer.MIN_VALUE);

        PlayerLaunchPayload read = AppUtils.fromIntent(intent);
        assertTrue(read.playbackInfo.externalSubtitles.isEmpty());
        assertTrue(read.playbackInfo.badges.isEmpty());
        // No sourceKind was sent, and "auto" is the default.
        assertEquals("auto", read.playbackInfo.sourceKind);
        LaunchQualityOption option = (LaunchQualityOption) read.playbackInfo.qualityOptions.get(0);
        // The option had no label, so the id stands in for it.
        assertEquals("720", option.label);
        // A bit depth of 0 reads as null, and a width that was never sent stays null.
        assertNull(option.videoBitDepth);
        assertNull(option.width);
        assertNull(read.mediaDetails.rating);
        assertEquals(Collections.emptyMap(), read.playerSettings);
        assertNull(read.episodeNumber);
        // A missing startPositionMs extra reads as null, not 0.
        assertNull(read.startPositionMs);
    }
}
