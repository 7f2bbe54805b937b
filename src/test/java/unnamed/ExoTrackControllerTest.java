/*
 * Checks TrackController's static helpers, which sort track ids and turn a media3 track group into
 * maps, and checks that selecting index -1 disables a track type on a live player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExoTrackControllerTest {
    @Test
    public void trackIdsTellSideLoadedSubtitlesFromTheStreamsOwn() {
        // External ids are ext- followed by digits, optionally behind a prefix and colon; ext-x
        // fails because its tail is not a number.
        assertTrue(TrackController.isExternalTrackId("ext-3"));
        assertTrue(TrackController.isExternalTrackId("0:ext-3"));
        assertFalse(TrackController.isExternalTrackId("ext-x"));
        assertFalse(TrackController.isExternalTrackId("2"));
        // Embedded ids are bare digits with the same optional prefix; an external id or an empty
        // string is not embedded.
        assertTrue(TrackController.isEmbeddedTrackId("2"));
        assertTrue(TrackController.isEmbeddedTrackId("0:2"));
        assertFalse(TrackController.isEmbeddedTrackId("1:ext-2"));
        assertFalse(TrackController.isEmbeddedTrackId(""));
    }

    @Test
    public void describeGroupListsEveryFormatUnderTheGroupOrdinal() {
        Format ass = new Format.Builder().setId("3").setLanguage("ja").setLabel("Signs")
                .setSampleMimeType("application/x-media3-cues").setCodecs("text/x-ssa").build();
        Format srt = new Format.Builder().setId("4").setSampleMimeType("application/x-subrip").build();
        // Both formats are flagged 4, media3's handled support level, and only the second is
        // marked selected.
        Tracks.Group group = new Tracks.Group(new TrackGroup(ass, srt), false,
                new int[] {4, 4}, new boolean[] {false, true});

        // Every format gets its own entry, and each entry's index is the group ordinal passed in,
        // here 2, not a per-format position.
        List<Map<String, Object>> entries = TrackController.describeGroup(group, 2, false);

        assertEquals(2, entries.size());
        assertEquals(2, entries.get(0).get("index"));
        assertEquals(2, entries.get(1).get("index"));
        assertEquals("Signs", entries.get(0).get("title"));
        assertEquals("ja", entries.get(0).get("language"));
        // codec comes from the sample MIME type and sourceCodec from the codecs string, so a track
        // whose samples are media3 cues still reports text/x-ssa as its source.
        assertEquals("application/x-media3-cues", entries.get(0).get("codec"));
        assertEquals("text/x-ssa", entries.get(0).get("sourceCodec"));
        assertEquals(false, entries.get(0).get("isSelected"));
        assertEquals(true, entries.get(1).get("isSelected"));
        assertEquals("4", entries.get(1).get("formatId"));
        // A format without a label yields an empty title, not null.
        assertEquals("", entries.get(1).get("title"));
    }

    @Test
    public void indexMinusOneTurnsTheTrackTypeOff() {
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        try {
            TrackController controller = new TrackController(player);
            // Type 3 is media3's text track type; index -1 adds it to the disabled types.
            controller.selectTrack(-1, 3, "Subtitle");
            assertTrue(player.getTrackSelectionParameters().disabledTrackTypes.contains(3));
            // Without such a side-loaded track nothing changes.
            controller.selectExternal(5);
            assertTrue(player.getTrackSelectionParameters().disabledTrackTypes.contains(3));
        } finally {
            // The player is released even when an assertion fails.
            player.release();
        }
    }
}
