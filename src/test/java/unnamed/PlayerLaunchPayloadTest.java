/*
 * Exercises PlayerLaunchPayload.writeTo from the Intent side. It checks the token left in the
 * single static in-memory slot, how absent values are encoded, how episodes and quality options
 * are trimmed before they become extras, and how withKernel copies a payload. payload() and
 * option() build fixtures through the long constructors with mostly null or empty arguments, so
 * each test varies only what it checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerLaunchPayloadTest {

    /**
     * startPositionMs, audioStreamIndex, episodeNumber, runtimeMs and imageHeaders are left null
     * here, which the sentinel test relies on. The lone 2 is the subtitleStreamIndex read back
     * there, and the true is what withKernel keeps as startFromBeginning.
     */
    private static PlayerLaunchPayload payload(String currentEpisodeId, LaunchPlaybackInfo info, List episodes, KernelHandoff handoff) {
        return new PlayerLaunchPayload("item-1", "season-1", currentEpisodeId, true, null, "source-1", null, 2, null, null,
                "Title", "Episode", 1, null, info, null, null, "series-1", "resource-1", "exo", handoff, null, null, null, null,
                null, Collections.emptyMap(), null, 0L, null, null, Collections.emptyList(), episodes, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyMap(), Collections.emptyMap(), false);
    }

    private static LaunchQualityOption option(String id, List<Badge> badges) {
        List<AudioStream> audio = Collections.singletonList(new AudioStream("jpn", "Japanese", "aac"));
        // Each option carries one audio stream and the given badges, and its label is the id
        // followed by p, so "720" gives "720p".
        return new LaunchQualityOption(id, id + "p", "http://media.invalid/" + id, 1000L, 1920, 1080, null, null, null,
                null, null, false, true, false, false, audio, Collections.emptyList(), null, "auto", badges, null, null, null);
    }

    @Test
    public void launchIntentCarriesTheTokenOfThePayloadHeldInMemory() {
        PlayerLaunchPayload payload = payload("ep-1", null, Collections.emptyList(), null);
        Intent first = new Intent();
        payload.writeTo(first);

        // writeTo put a new token with this same payload into the slot and wrote that token into
        // the extras beside the fields.
        Pair2 held = PlayerLaunchPayload.inMemoryPayload;
        assertEquals(held.first, first.getStringExtra("inMemoryPayloadToken"));
        assertSame(payload, held.second);
        assertEquals("item-1", first.getStringExtra("mediaItem"));

        // One slot: a later launch takes it over, so the earlier intent's token no longer matches.
        Intent second = new Intent();
        payload.writeTo(second);
        assertNotEquals(first.getStringExtra("inMemoryPayloadToken"), PlayerLaunchPayload.inMemoryPayload.first);
    }

    @Test
    public void absentValuesTravelAsSentinelsOrMissingKeys() {
        Intent intent = new Intent();
        payload("ep-1", null, Collections.emptyList(), null).writeTo(intent);
        Bundle extras = intent.getExtras();

        // Absent Long and Integer values are written as MIN_VALUE sentinels, while absent maps,
        // lists and objects get no key at all.
        assertEquals(Long.MIN_VALUE, extras.getLong("startPositionMs"));
        assertEquals(Integer.MIN_VALUE, extras.getInt("audioStreamIndex"));
        assertEquals(2, extras.getInt("subtitleStreamIndex"));
        assertEquals(Integer.MIN_VALUE, extras.getInt("episodeNumber"));
        assertFalse(extras.containsKey("runtimeMs"));
        assertFalse(extras.containsKey("imageHeaders"));
        assertFalse(extras.containsKey("episodes"));
        assertFalse(extras.containsKey("playbackInfo"));
    }

    @Test
    public void episodesAreCutToAWindowAroundTheCurrentOne() {
        List<Episode> episodes = new ArrayList<>();
        // 300 episodes with ids ep-0 to ep-299, each with a description and a cast that the
        // written window is expected to strip.
        for (int i = 0; i < 300; i++) {
            episodes.add(new Episode("ep-" + i, "season-1", "Episode " + i, i, 1, 1000L, null, 0L, false, null,
                    "long text", 8.5, null, Collections.singletonList(new CastMember("A", null, null)), Collections.emptyList()));
        }

        Intent around = new Intent();
        payload("ep-200", null, episodes, null).writeTo(around);
        ArrayList<Bundle> window = around.getParcelableArrayListExtra("episodes");
        // Worked: ep-200 sits at index 200, and 50 on each side gives indices 150 to 250, which is
        // 101 entries.
        assertEquals(101, window.size());
        assertEquals("ep-150", window.get(0).getString("episodeId"));
        assertEquals("ep-250", window.get(100).getString("episodeId"));
        assertEquals(200, window.get(50).getInt("indexNumber"));
        assertNull(window.get(50).getString("description"));
        assertFalse(window.get(50).containsKey("cast"));

        Intent nearEnd = new Intent();
        payload("ep-290", null, episodes, null).writeTo(nearEnd);
        ArrayList<Bundle> tail = nearEnd.getParcelableArrayListExtra("episodes");
        // Near the end the window is clipped. 290 - 50 = 240, up to the last index 299, makes 60
        // entries.
        assertEquals(60, tail.size());
        assertEquals("ep-240", tail.get(0).getString("episodeId"));

        Intent unknown = new Intent();
        payload("missing", null, episodes, null).writeTo(unknown);
        // When the current id is not in the list, the window starts at the first episode.
        assertEquals("ep-0", unknown.<Bundle>getParcelableArrayListExtra("episodes").get(0).getString("episodeId"));
    }

    @Test
    public void onlyTheCurrentQualityKeepsItsStreamsAndBadgesTravelAsJsonObjects() throws Exception {
        Map<String, Object> badgeValue = new LinkedHashMap<>();
        badgeValue.put("id", "hdr");
        badgeValue.put("label", "HDR");
        List<Badge> badges = Collections.singletonList(new Badge(badgeValue));
        List<LaunchQualityOption> options = List.of(option("1080", badges), option("720", badges));
        LaunchPlaybackInfo info = new LaunchPlaybackInfo("http://media.invalid/1080", Collections.emptyMap(), 0L, "source-1",
                Collections.emptyList(), null, options, "1080", "play-1", null, "auto", badges);

        Intent intent = new Intent();
        payload("ep-1", info, Collections.emptyList(), null).writeTo(intent);
        Bundle playback = intent.getBundleExtra("playbackInfo");
        ArrayList<Bundle> sent = playback.getParcelableArrayList("qualityOptions");

        // Only the option whose id equals currentQualityId, 1080, keeps its audio streams. The
        // other option's badges are also emptied to the JSON text [].
        assertTrue(sent.get(0).containsKey("audioStreams"));
        assertFalse(sent.get(1).containsKey("audioStreams"));
        assertEquals("[]", sent.get(1).getString("badges"));
        assertEquals("720p", sent.get(1).getString("label"));
        // Playback badges travel as a JSON array string with one object per badge map.
        assertEquals("HDR", new JSONArray(playback.getString("badges")).getJSONObject(0).getString("label"));
        // Empty external subtitles and a null selected index produce no keys.
        assertFalse(playback.containsKey("externalSubtitles"));
        assertFalse(playback.containsKey("selectedExternalSubtitleStreamIndex"));
    }

    @Test
    public void kernelSwitchChangesOnlyKernelAndHandoff() {
        PlayerLaunchPayload payload = payload("ep-1", null, Collections.emptyList(), null);
        KernelHandoff handoff = new KernelHandoff(42000L, "jpn", null, false, Set.of("exo"));

        // withKernel changes only the kernel and handoff. Switching back to exo with a null
        // handoff therefore gives a payload that is equal to the original and has the same hash.
        PlayerLaunchPayload switched = payload.withKernel("mpv", handoff);
        assertEquals("mpv", switched.kernel);
        assertSame(handoff, switched.kernelHandoff);
        assertTrue(switched.startFromBeginning);
        assertEquals(payload, switched.withKernel("exo", null));
        assertEquals(payload.hashCode(), switched.withKernel("exo", null).hashCode());

        Intent intent = new Intent();
        switched.writeTo(intent);
        // Null handoff fields are left out, and the attempted kernels set becomes a String
        // ArrayList.
        Bundle sent = intent.getBundleExtra("kernelHandoff");
        assertEquals(42000L, sent.getLong("resumePositionMs"));
        assertFalse(sent.containsKey("subtitleLanguage"));
        assertEquals(List.of("exo"), sent.getStringArrayList("attemptedKernels"));
    }
}
